package landaZo.common.gif

import androidx.fragment.app.FragmentManager

/**
 * Host-supplied GIF picker. The SDK shows the GIF button only when one is set.
 */
interface SpotGiphyProvider {
    fun showGiphyDialog(fragmentManager: FragmentManager, rating: GiphyRating, listener: GifSelectionListener)
}
