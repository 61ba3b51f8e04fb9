/*
 * Describes one conversation filter tab parsed from JSON; sortOptions is nullable because the
 * "sort_options" key may be missing.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName
import landaZo.core.data.remote.model.OWConversationSortOption

data class ConversationFilterTabMetadataRemote(
    val id: String,
    val count: Int,
    val label: String,
    @SerializedName("sort_options") val sortOptions: List<OWConversationSortOption>?,
)
