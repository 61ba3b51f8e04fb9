/*
 * Told of a chosen GIF and of the search term behind it, if there was one.
 */
package landaZo.common.gif

interface GifSelectionListener {
    fun onGifSelected(media: GiphyMedia, searchTerm: String?)
}
