/*
 * Shows the pre-conversation footer with a brand icon and powered-by text, or hides it.
 */
package landaZo.core.presentation.flow.preconversation

import android.view.View
import landaZo.core.databinding.LandazoCoreItemPreconversationFooterBinding
import landaZo.core.domain.model.Logo

internal class CommentsFooterLogoObserver(
    private val footerView: LandazoCoreItemPreconversationFooterBinding
) : (Logo) -> Unit {
    override fun invoke(logo: Logo) {
        // An empty powered-by text hides the whole footer and leaves the icon and text unchanged.
        if (logo.poweredByText.isEmpty())
            footerView.root.visibility = View.GONE
        else {
            footerView.root.visibility = View.VISIBLE
            footerView.landazoCoreLogo.setImageDrawable(logo.logoIcon)
            footerView.landazoCoreTextBrand.text = logo.poweredByText
        }
    }
}
