/*
 * A single-item modal dropdown with a logout entry, anchored to a given view. Choosing the item
 * runs the listener set through onClickListener, if there is one, and then closes the popup.
 */
package landaZo.core.presentation.flow.profile

import android.content.Context
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.presentation.flow.conversation.AuthMenuArrayAdapter

internal class LogoutPopup(
    context: Context,
    underView: View,
    themeParams: LandaZoThemeParams
) : ListPopupWindow(context) {
    private var clickListener: (() -> Unit)? = null

    init {
        anchorView = underView
        width = context.resources.getDimensionPixelOffset(R.dimen.landazo_core_auth_menu_width)
        height = WRAP_CONTENT
        // Shifts the popup left by its width minus the anchor size, so its right edge lines up
        // with the anchor's. For example, width 200 px and anchor 40 px give an offset of -160.
        horizontalOffset = -(
            width -
                context.resources.getDimensionPixelOffset(
                    R.dimen.landazo_core_profile_anchor_size
                )
            )

        setAdapter(AuthMenuArrayAdapter(
            context, R.layout.landazo_core_item_drop_down,
            arrayOf(context.getString(R.string.landazo_core_logout)), themeParams
        ))

        // Modal, so the popup takes focus while it is open.
        isModal = true
        setOnItemClickListener { _, _, _, _ ->
            clickListener?.invoke()
            dismiss()
        }
    }

    fun onClickListener(listener: () -> Unit) {
        clickListener = listener
    }
}
