/*
 * Predicate that is true for IMAGE and ANIMATION content, so it matches the media entries in a
 * content list.
 */
package landaZo.core.presentation.flow.comment

import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.Content

/**
 * Selects media (image or animation) content entries.
 */
internal object RemoveMediaContentFilter : (Content) -> Boolean {
    override fun invoke(content: Content): Boolean =
        content.type == ContentType.IMAGE || content.type == ContentType.ANIMATION
}
