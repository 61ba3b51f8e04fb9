package landaZo.core.data.remote.mapper

import landaZo.core.data.remote.model.ContentRemote
import landaZo.core.data.remote.model.ContentRemoteType
import landaZo.core.domain.model.Content

/**
 * The content of a comment being written, as the server takes it.
 */
internal fun Collection<Content>.toRemote(): List<ContentRemote> = map { content ->
    ContentRemote(
        type = ContentRemoteType.valueOf(content.type.name),
        id = content.id,
        text = content.text,
        imageId = content.imageId,
        originalWidth = content.originalWidth,
        originalHeight = content.originalHeight,
        previewUrl = content.previewUrl,
        originalUrl = content.originalUrl,
        title = content.title,
        description = content.description,
        url = content.url,
        userId = content.userId
    )
}
