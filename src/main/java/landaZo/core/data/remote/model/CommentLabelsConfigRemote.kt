/*
 * Gson models for comment labels: the label configs, the guideline text, the fewest and most
 * labels a user may pick, and a guidelines title whose value key holds HTML. Every field may be
 * null.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName
import landaZo.core.domain.model.CommentLabelConfig

internal data class CommentLabelsConfigRemote(
    @SerializedName("labels")
    val labelConfigs: List<CommentLabelConfig>?,
    @SerializedName("guideline_text")
    val guidelineText: String?,
    @SerializedName("max_selected")
    val maxSelected: Int?,
    @SerializedName("min_selected")
    val minSelected: Int?
)

internal data class CommunityGuidelinesTitleRemote(
    @SerializedName("value")
    val html: String?
)
