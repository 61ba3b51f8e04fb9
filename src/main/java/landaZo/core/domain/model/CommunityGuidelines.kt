package landaZo.core.domain.model

/**
 * The HTML of the community guidelines title (it holds the guidelines link).
 */
fun getCommunityGuidelinesHtmlString(title: CommunityGuidelinesTitle): String = title.html
