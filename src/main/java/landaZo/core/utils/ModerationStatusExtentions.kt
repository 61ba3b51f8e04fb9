/*
 * Shows a moderation banner and a covering overlay on a comment row when the viewer owns a comment
 * that is rejected or still awaiting approval. setupModerationStatusIfNeed picks the case and sets
 * visibility first. The shared setup then fills in the icon and text, applies a dark-mode tint and
 * wires the clicks. For every other comment, both views are hidden.
 */
package landaZo.core.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.model.Comment

/**
 * This is half of the 0–255 alpha range, so the dark overlay color is drawn about 50% opaque.
 */
private const val HALF_ALPHA = 128

/**
 * Blocked and rejected comments share one branch, the blocked icon and the rejected message, and
 * the click goes to onRejectedStatusClicked.
 */
internal fun setupModerationStatusIfNeed(comment: Comment,
                                         currentUserId: String?,
                                         statusesLayout: ViewGroup,
                                         statusIcon: ImageView,
                                         moderationStatusMessage: TextView,
                                         disableCommentLayout: View,
                                         themeParams: LandaZoThemeParams,
                                         onRejectedStatusClicked: () -> Unit,
                                         onPendingStatusClicked: () -> Unit,
                                         onItemClicked: () -> Unit) =
        if ((comment.status == CommentStatus.BLOCKED || comment.status == CommentStatus.REJECT) &&
                comment.isCommentOwner(currentUserId)) {
            triggerModerationStatusesVisibility(true, statusesLayout, disableCommentLayout)
            setupModerationUi(
                statusesLayout,
                statusIcon,
                moderationStatusMessage,
                disableCommentLayout,
                themeParams,
                R.drawable.landazo_core_ic_blocked,
                R.string.landazo_core_comment_rejected_message,
                onRejectedStatusClicked,
                onItemClicked
            )
        } else if ((comment.status == CommentStatus.PENDING ||
                        comment.status == CommentStatus.REQUIRE_APPROVAL) &&
                    !comment.published &&
                    comment.isCommentOwner(currentUserId)) {
            // A pending or approval-required comment counts only while unpublished, so a published
            // one falls to the hidden case; strictMode chooses between two waiting texts.
            triggerModerationStatusesVisibility(true, statusesLayout, disableCommentLayout)
            setupModerationUi(
                    statusesLayout,
                    statusIcon,
                    moderationStatusMessage,
                    disableCommentLayout,
                    themeParams,
                    R.drawable.landazo_core_ic_pending,
                    if (comment.strictMode)
                        R.string.landazo_core_comment_waiting_approval_strict
                    else {
                        R.string.landazo_core_comment_waiting_approval
                    },
                onPendingStatusClicked,
                onItemClicked)
        } else {
            // Only visibility changes here, and GONE also removes both views from layout.
            triggerModerationStatusesVisibility(false, statusesLayout, disableCommentLayout)
        }

private fun triggerModerationStatusesVisibility(visible: Boolean, statusesLayout: ViewGroup, disableCommentLayout: View) {
    // The banner and the overlay always share one state; GONE rather than INVISIBLE frees their
    // space.
    statusesLayout.visibility = if (visible) View.VISIBLE else View.GONE
    disableCommentLayout.visibility = if (!visible) View.GONE else View.VISIBLE
}

private fun setupModerationUi(statusesLayout: ViewGroup,
                              statusIconView: ImageView,
                              moderationStatusMessageView: TextView,
                              disableCommentLayout: View,
                              themeParams: LandaZoThemeParams,
                              statusIcon: Int,
                              moderationStatusTextId: Int,
                              onStatusClicked: () -> Unit,
                              onItemClicked: () -> Unit) {
    val context = statusesLayout.context
    setupDisableCommentLayoutViewColor(
            disableCommentLayout,
            themeParams)
    statusIconView.setImageDrawable(ContextCompat.getDrawable(context, statusIcon))
    moderationStatusMessageView.text = context.getString(moderationStatusTextId)
    // The banner click gets the case-specific callback (rejected or pending), while the overlay
    // forwards to the general item callback.
    statusesLayout.setOnClickListener { onStatusClicked() }
    disableCommentLayout.setOnClickListener { onItemClicked() }
}

private fun setupDisableCommentLayoutViewColor(disableCommentLayout: View, themeParams: LandaZoThemeParams) {
    val context = disableCommentLayout.context
    when {
        // The overlay is tinted only in dark mode, using darkColor with its alpha replaced by
        // HALF_ALPHA; in light mode its background is left untouched.
        themeParams.isDarkModeEnabled(context) -> {
            disableCommentLayout.setBackgroundColor(ColorUtils.setAlphaComponent(
                    themeParams.darkColor,
                    HALF_ALPHA))
        }
    }
}
