/*
 * Converts domain mention and content models into the span and mention item models of the comment
 * mention flow; each mapper is a pure one-shot conversion with no shared state.
 */
package landaZo.core.presentation.mapper

import java.util.UUID

import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.Content
import landaZo.core.domain.model.UserMention
import landaZo.core.presentation.flow.comment.mentions.ReplaceableSpanModel
import landaZo.core.presentation.flow.comment.mentions.UserMentionItem

internal fun UserMention.toUiModel(): UserMentionItem {
    return UserMentionItem(id, displayName.orEmpty(), userName.orEmpty(), imageId.orEmpty(), isOnline)
}

internal fun Content.toReplaceableModel(): ReplaceableSpanModel {
    return ReplaceableSpanModel(
            id = id,
            userId = userId,
            text = displayName,
            type = type
    )
}

/**
 * Each call draws a fresh random UUID as the span id, so mapping one user twice yields two
 * distinct spans.
 */
internal fun UserMentionItem.toNewReplaceableSpanModel(): ReplaceableSpanModel {
    return ReplaceableSpanModel(
            id = UUID.randomUUID().toString(),
            userId = id,
            text = displayName,
            type = ContentType.USER_MENTION
    )
}
