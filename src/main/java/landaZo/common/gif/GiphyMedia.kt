/*
 * A GIF's optional title, plus the URL and size of its original and preview images.
 */
package landaZo.common.gif

data class GiphyMedia(
    val title: String?,
    val original: Image,
    val preview: Image
) {
    data class Image(val url: String, val width: Int, val height: Int)
}
