package landaZo.core.domain.model

/**
 * Article preview shown above a conversation.
 */
data class ExtractData(
    val url: String? = null,
    val title: String? = null,
    val description: String? = null,
    val thumbnailUrl: String? = null,
    val siteName: String? = null
)
