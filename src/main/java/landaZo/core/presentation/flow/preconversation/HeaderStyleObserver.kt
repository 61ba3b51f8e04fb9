/*
 * Hides the header's viewer count, text and comment count for the button-only style.
 */
package landaZo.core.presentation.flow.preconversation

import android.view.View
import landaZo.common.preconversation.OWPreConversationStyle
import landaZo.core.databinding.LandazoCoreItemPreconversationHeaderBinding

internal class HeaderStyleObserver(
    private val headerView: LandazoCoreItemPreconversationHeaderBinding
) : (OWPreConversationStyle?) -> Unit {
    override fun invoke(it: OWPreConversationStyle?) {
        // Only CtaButtonOnly changes anything; null and other styles leave visibility untouched,
        // so this observer never makes these views visible again.
        if (it is OWPreConversationStyle.CtaButtonOnly) {
            headerView.landazoCoreOnlineViewingUsers.visibility = View.GONE
            headerView.landazoCoreTextView.visibility = View.GONE
            headerView.landazoCoreTextCommentsCount.visibility = View.GONE
        }
    }
}
