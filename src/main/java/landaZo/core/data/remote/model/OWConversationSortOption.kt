package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

enum class OWConversationSortOption {
    @SerializedName("best")
    BEST,
    @SerializedName("newest")
    NEWEST,
    @SerializedName("oldest")
    OLDEST
}

/**
 * A cached page is kept per tab and sort order; this is its key.
 */
data class OWConversationSortSettings(
    val filterTabId: String,
    val sortOption: OWConversationSortOption?
)
