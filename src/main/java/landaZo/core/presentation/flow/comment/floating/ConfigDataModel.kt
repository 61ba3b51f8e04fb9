/*
 * Holds two config values: whether the online-dot indicator is disabled, and the maximum comment
 * text length.
 */
package landaZo.core.presentation.flow.comment.floating

data class ConfigDataModel(
    val disableOnlineDotIndicator: Boolean,
    val maxCommentTextLength: Int,
)
