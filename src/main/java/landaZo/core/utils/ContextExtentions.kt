/*
 * Shows a list of actions either as a popup menu anchored to a view or, when there is no anchor,
 * as an item list in an alert dialog, so each action's callback runs when its entry is picked.
 * Both forms find the chosen action by its position in the list. A nonzero style resource wraps
 * the context in a ContextThemeWrapper, and 0 keeps the caller's own theme. Helpers for
 * confirmation dialogs, sharing text, copying to the clipboard and a short vibration sit beside
 * them.
 */
package landaZo.core.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.annotation.StyleRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ShareCompat
import landaZo.core.R
import landaZo.core.domain.model.ConversationDialogData
import landaZo.core.domain.model.ConversationModerationDialogData
import landaZo.core.presentation.base.MenuAction

fun Activity.showCommentAction(
    anchor: View?,
    actions: Map<String, () -> Unit>,
    onCancel: () -> Unit,
    @StyleRes themeId: Int = 0
) {
    // Map entries become MenuAction items in the map's iteration order, which sets the order on
    // screen.
    val menuActions = actions.map { MenuAction(it.key, it.value) }
    showCommentAction(anchor, menuActions, onCancel, themeId)
}

fun Activity.showCommentAction(
    anchor: View?,
    actions: List<MenuAction>,
    onCancel: () -> Unit,
    @StyleRes themeId: Int = 0
) {
    // A null anchor falls back to the dialog, because a popup needs a view to attach to.
    return anchor?.let {
        showCommentActionPopup(it, actions, onCancel, themeId)
    } ?: showCommentActionDialog(actions, onCancel, themeId)
}

fun Activity.showCommentActionDialog(
    actions: List<MenuAction>,
    onCancel: () -> Unit,
    @StyleRes themeId: Int = 0
) {
    val titles = actions.map { it.title }.toTypedArray()
    // The which index lines up with the actions list because the titles array was built from it in
    // the same order.
    getAlertDialogBuilder(this, themeId).setItems(
        titles
    ) { _, which ->
        actions[which].callback.invoke()
    }.setOnCancelListener {
        // This runs only when the dialog is cancelled, for example by back or an outside touch,
        // not after an item is chosen.
        onCancel()
    }.show()
}

fun Activity.showCommentActionPopup(
    anchor: View,
    actions: List<MenuAction>,
    onCancel: () -> Unit,
    @StyleRes themeId: Int = 0
) {
    val context = if (themeId == 0) {
        this
    } else {
        ContextThemeWrapper(this, themeId)
    }

    val popup = PopupMenu(
        context,
        anchor,
        Gravity.NO_GRAVITY,
        0,
        R.style.landazo_core_menu
    )
    // PopupMenu also dismisses after an item click, so onCancel runs after a chosen callback as
    // well.
    popup.setOnDismissListener { onCancel() }
    popup.setOnMenuItemClickListener { item ->
        actions[item.itemId].callback.invoke()
        return@setOnMenuItemClickListener true
    }
    popup.menu.clear()
    // Menu item ids are the indices into the actions list
    actions.forEachIndexed { id, action ->
        popup.menu.add(0, id, id, action.title)
    }
    popup.show()
}

fun Activity.showModerationCommentAction(
    dialog: ConversationModerationDialogData,
    @StyleRes themeId: Int = 0
) {
    // Moderation menus pass an empty cancel handler.
    return showCommentAction(dialog.anchor, dialog.actions, {}, themeId)
}

internal fun Context.showAlertDialog(
    dialog: ConversationDialogData,
    @StyleRes themeId: Int = 0
) {
    val dialogBuilder = getAlertDialogBuilder(this, themeId)

    // The title and the negative button are optional; when they are null, that part of the dialog
    // is left out.
    dialog.title?.let { dialogBuilder.setTitle(it) }
    dialogBuilder.setMessage(dialog.message)
    dialogBuilder.setPositiveButton(dialog.positiveButtonText) { _, _ -> dialog.onPositiveButtonClick() }
    dialog.negativeButtonText?.let {
        dialogBuilder.setNegativeButton(it) { _, _ -> dialog.onNegativeButtonClick() }
    }

    dialogBuilder.show()
}

private fun getAlertDialogBuilder(context: Context, @StyleRes themeId: Int): AlertDialog.Builder {
    return if (themeId == 0) {
        AlertDialog.Builder(context)
    } else {
        AlertDialog.Builder(
            ContextThemeWrapper(context, themeId)
        )
    }
}

fun Activity.showSharedMenu(text: String) {
    ShareCompat.IntentBuilder.from(this)
        .setType("text/plain")
        .setChooserTitle(getString(R.string.landazo_core_share))
        .setText(text)
        .startChooser()
}

fun Context.copyToClipboard(text: String) {
    // The vibration comes before the copy as touch feedback.
    vibrate()
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("", text)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(this, R.string.landazo_core_copy_message, Toast.LENGTH_LONG).show()
}

fun Context.vibrate() {
    val vibrationTime = 200L
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // VibrationEffect needs API 26, so older devices use the deprecated call that takes only a
    // duration, here 200 ms.
    if (Build.VERSION.SDK_INT >= 26) {
        vibrator.vibrate(VibrationEffect.createOneShot(vibrationTime, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(vibrationTime)
    }
}
