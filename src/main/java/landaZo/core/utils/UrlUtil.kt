/*
 * Appends a theme query parameter, dark or light, to a URL string.
 */
package landaZo.core.utils

fun getUrlWithThemeParam(
    isDarkMode: Boolean,
    url: String
): String {
    val theme = if (isDarkMode) "dark" else "light"
    return url.appendUrlParams(listOf("theme" to theme))
}
