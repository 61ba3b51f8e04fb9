package landaZo.core.presentation.flow.comment.mentions

import landaZo.core.domain.appenum.ContentType

/**
 * What a mention span in the comment text stands for: the content id, the mentioned user, the name shown.
 */
internal data class ReplaceableSpanModel(
    val id: String?,
    val userId: String?,
    val text: String?,
    val type: ContentType
) {
    val displayText: String
        get() = text.orEmpty()
}
