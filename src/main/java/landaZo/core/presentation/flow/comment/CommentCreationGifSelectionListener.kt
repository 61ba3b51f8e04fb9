/*
 * Sends a picked GIF to the fragment's view model as an OnGifSelected event, then asks the
 * fragment to refresh its post button; the search term is not used.
 */
package landaZo.core.presentation.flow.comment

import landaZo.common.gif.GifSelectionListener
import landaZo.common.gif.GiphyMedia

internal class CommentCreationGifSelectionListener(
    private val fragment: CommentCreationFragment
) : GifSelectionListener {

    override fun onGifSelected(media: GiphyMedia, searchTerm: String?) {
        fragment.viewModel.inputs.onUIEvent(CommentCreationUIEvent.OnGifSelected(media))
        fragment.updatePostButtonStateIfNeeded()
    }
}
