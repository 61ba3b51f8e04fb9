/*
 * Holds label options, guideline text and selection count bounds read by Gson; minSelected is
 * nullable and defaults to 0.
 */
package landaZo.core.domain.model

import com.google.gson.annotations.SerializedName

data class CommentLabelsConfig(
    @SerializedName("labels")
    val labelConfigs: List<CommentLabelConfig>,
    @SerializedName("guideline_text")
    val guidelineText: String,
    @SerializedName("max_selected")
    val maxSelected: Int,
    @SerializedName("min_selected")
    val minSelected: Int? = 0
)
