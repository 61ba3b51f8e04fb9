/*
 * Decides which kind of comment a list of remote content parts forms. from drops user mentions and
 * videos, then maps a single remaining type straight through getCommentType, or checks fixed
 * text-plus-media pairs before falling back to the first two remaining types.
 */
package landaZo.core.domain.appenum

import java.io.Serializable
import landaZo.core.data.remote.model.ContentRemote
import landaZo.core.data.remote.model.ContentRemoteType
import landaZo.core.domain.exceptions.CommentTypeNotSupprotedException
import landaZo.core.utils.logger.OWLogger

enum class CommentType : Serializable {
    TEXT,
    TEXT_AND_IMAGE,
    TEXT_AND_ANIMATION,
    IMAGE,
    ANIMATION,
    LINK_PREVIEW,
    TEXT_AND_LINK_PREVIEW;

    companion object {
        fun from(content: List<ContentRemote>): CommentType {
            // User mentions and videos don't decide the comment type
            val contentTypeList =
                content.map { it.type }
                    .filter { it != ContentRemoteType.USER_MENTION && it != ContentRemoteType.VIDEO }.distinct()
            // One distinct type, say three TEXT parts, maps directly; an unsupported single type
            // throws CommentTypeNotSupprotedException.
            if (contentTypeList.size == 1) {
                return getCommentType(contentTypeList[0])
            } else {
                val (contentType1, contentType2) = contentTypeList.take(2)
                // The pair checks read the full content list and run in order, so [TEXT, IMAGE,
                // ANIMATION] yields TEXT_AND_IMAGE and never TEXT_AND_ANIMATION.
                return when {
                    isTextAndImage(content) -> {
                        TEXT_AND_IMAGE
                    }
                    isTextAndAnimation(content) -> {
                        TEXT_AND_ANIMATION
                    }
                    isTextAndLink(content) -> {
                        TEXT_AND_LINK_PREVIEW
                    }
                    else -> {
                        // Mixed types without text, such as [IMAGE, ANIMATION], take the first
                        // type's kind, giving IMAGE; any types past the second are ignored.
                        getKnownContentType(contentType1, contentType2)
                    }
                }
            }
        }

        /**
         * Only the four listed remote types map; any other, including null, throws with the type's
         * text as the message.
         */
        private fun getCommentType(remoteType: ContentRemoteType?): CommentType = when (remoteType) {
            ContentRemoteType.TEXT -> TEXT
            ContentRemoteType.IMAGE -> IMAGE
            ContentRemoteType.ANIMATION -> ANIMATION
            ContentRemoteType.PREVIEW_LINK -> LINK_PREVIEW
            else -> {
                throw CommentTypeNotSupprotedException(remoteType.toString())
            }
        }

        private fun isTextAndImage(contentList: List<ContentRemote>): Boolean {
            return contentList.any { it.type == ContentRemoteType.TEXT } && contentList.any { it.type == ContentRemoteType.IMAGE }
        }

        private fun isTextAndAnimation(contentList: List<ContentRemote>): Boolean {
            return contentList.any { it.type == ContentRemoteType.TEXT } && contentList.any { it.type == ContentRemoteType.ANIMATION }
        }

        private fun isTextAndLink(contentList: List<ContentRemote>): Boolean {
            return contentList.any { it.type == ContentRemoteType.TEXT } && contentList.any { it.type == ContentRemoteType.PREVIEW_LINK }
        }

        private fun getKnownContentType(
            type1: ContentRemoteType?,
            type2: ContentRemoteType?
        ): CommentType {
            // Logs a warning and tries the second type when the first is unsupported; if the
            // second is unsupported too, the exception leaves from.
            return try {
                getCommentType(type1)
            } catch (e: CommentTypeNotSupprotedException) {
                OWLogger.w("CommentType not supported", e)
                getCommentType(type2)
            }
        }
    }
}
