/*
 * Lists the content kinds that the domain layer handles. It converts a remote content type into
 * one of them and throws when no kind matches.
 */
package landaZo.core.domain.appenum

import landaZo.core.data.remote.model.ContentRemoteType
import landaZo.core.domain.exceptions.ContentTypeNotSupportedException

enum class ContentType {
    TEXT,
    IMAGE,
    ANIMATION,
    PREVIEW_LINK,
    USER_MENTION,
    VIDEO;

    companion object {
        /**
         * Each listed remote value maps to the kind with the same name. A null or any other value
         * falls to else and throws, passing the input's toString, which is "null" for null.
         */
        @Throws(ContentTypeNotSupportedException::class)
        fun getContentType(remoteContentType: ContentRemoteType?): ContentType =
            when (remoteContentType) {
                ContentRemoteType.TEXT -> TEXT
                ContentRemoteType.IMAGE -> IMAGE
                ContentRemoteType.ANIMATION -> ANIMATION
                ContentRemoteType.PREVIEW_LINK -> PREVIEW_LINK
                ContentRemoteType.USER_MENTION -> USER_MENTION
                ContentRemoteType.VIDEO -> VIDEO
                else -> throw ContentTypeNotSupportedException(remoteContentType.toString())
            }
    }
}
