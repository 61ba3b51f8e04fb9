package landaZo.core.presentation.flow.comment.mentions

import android.text.Editable
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.Content
import landaZo.core.presentation.flow.comment.CommentCreationVM

private const val MENTION_PLACEHOLDER = '@'

/**
 * Looks at the word the cursor ends: when it starts with "@" (and is not inside a mention already
 * made), the text after the "@" is the query for mention suggestions; otherwise the suggestions are reset.
 */
internal fun Editable.checkForMentions(
    selectionEnd: Int,
    onResetMentions: () -> Unit,
    onFetchMentions: (String) -> Unit
) {
    val end = selectionEnd.coerceIn(0, length)
    val start = (end - 1 downTo 0).firstOrNull { this[it].isWhitespace() }?.plus(1) ?: 0
    val word = subSequence(start, end)
    val insideMention = getSpans(start, end, ReplaceableSpan::class.java).isNotEmpty()
    if (!insideMention && word.firstOrNull() == MENTION_PLACEHOLDER &&
        word.length >= CommentCreationVM.MIN_LENGTH_FOR_SUGGESTION_QUERY
    ) {
        onFetchMentions(word.substring(1))
    } else {
        onResetMentions()
    }
}

/**
 * The comment as content items: the text (keeping the id of the edited comment's text), one
 * USER_MENTION item per mention span with its [start, end) range, and the media items already there.
 */
internal fun Editable.parseInputToContent(
    current: List<Content>,
    edit: EditCommentInfo?
): MutableList<Content> {
    val textId = (edit?.content ?: current).firstOrNull { it.type == ContentType.TEXT }?.id
    val result = mutableListOf<Content>()
    if (isNotEmpty()) {
        result.add(Content(type = ContentType.TEXT, id = textId, text = toString()))
    }
    getSpans(0, length, ReplaceableSpan::class.java)
        .sortedBy { getSpanStart(it) }
        .forEach { span ->
            result.add(
                Content(
                    type = ContentType.USER_MENTION,
                    id = span.model.id,
                    userId = span.model.userId,
                    displayName = span.model.text,
                    indexes = listOf(Pair(getSpanStart(span), getSpanEnd(span)))
                )
            )
        }
    result.addAll(current.filter { it.type != ContentType.TEXT && it.type != ContentType.USER_MENTION })
    return result
}
