package landaZo.core.presentation.flow.comment

import landaZo.common.gif.SpotGiphyProvider
import landaZo.core.domain.model.config.Config

/**
 * Shows the Giphy button only when the mobile SDK has GIFs enabled and a Giphy provider is available.
 */
internal object GifButtonVisibility : (SpotGiphyProvider?, Config?) -> Boolean {
    override fun invoke(
        provider: SpotGiphyProvider?,
        config: Config?,
    ): Boolean {
        val mobileSdk = config?.mobileSdk
        // Both the mobile SDK config and a provider are required; otherwise false, whatever the
        // GIF flag says.
        return if (mobileSdk != null && provider != null) mobileSdk.isPostGifEnabled else false
    }
}
