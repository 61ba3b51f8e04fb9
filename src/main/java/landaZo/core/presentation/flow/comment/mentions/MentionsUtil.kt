/*
 * Sizes and animates the RecyclerView that lists mention suggestions. updateViewState picks a
 * height from the element count, then either expands a hidden list from zero or collapses a
 * visible one when the count is zero. Both directions share one ValueAnimator setup that writes
 * each animated height into the layout params.
 */
package landaZo.core.presentation.flow.comment.mentions

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.RecyclerView

import landaZo.core.R
import landaZo.core.utils.toPx

internal const val ANIM_MENTIONS_DURATION: Long = 200
internal const val MIN_MENTIONS_VISIBLE_ITEMS: Int = 3

internal fun RecyclerView.updateViewState(elements: Int) {
    if (elements == 0) {
        hideMentionsView()
        return
    }
    val params: ViewGroup.LayoutParams = layoutParams
    val itemHeight: Int = resources.getDimensionPixelSize(R.dimen.landazo_core_comment_mention_item_height)
    // Height covers at most three rows plus the extra 12.toPx(context) pixels; e.g. with 50 px
    // rows, 5 elements give 150 plus the extra and 2 elements give 100 plus the extra.
    params.height = itemHeight.times(if (elements > MIN_MENTIONS_VISIBLE_ITEMS) MIN_MENTIONS_VISIBLE_ITEMS else elements).plus(12.toPx(context))
    val currentHeight: Int = params.height
    layoutParams = params
    showMentionsView(currentHeight)
}

private fun RecyclerView.showMentionsView(newHeight: Int) {
    // An already visible list returns here, so a new count resizes it at once through the params
    // set above and does not replay the expand animation.
    if (this.visibility == View.VISIBLE) {
        return
    }
    this.visibility = View.VISIBLE
    ValueAnimator.ofInt(0, newHeight).setHeightTransition(this).start()
}

private fun RecyclerView.hideMentionsView() {
    // Returning when not visible keeps repeated empty updates from animating a list that is
    // already hidden.
    if (this.visibility != View.VISIBLE) {
        return
    }
    // Shrinks from the current measured height and sets GONE only when the animation ends, so the
    // list stays visible while collapsing.
    ValueAnimator.ofInt(this.height, 0).setHeightTransition(this) {
        visibility = View.GONE
    }.start()
}

private fun ValueAnimator.setHeightTransition(
    recyclerView: RecyclerView,
    withEndAction: (() -> Unit)? = null
): ValueAnimator {
    interpolator = DecelerateInterpolator()
    duration = ANIM_MENTIONS_DURATION
    // Each frame reassigns layoutParams so the new height triggers a relayout.
    addUpdateListener {
        val value: Int = it.animatedValue as Int
        recyclerView.layoutParams.apply {
            height = value
            recyclerView.layoutParams = this
        }
    }
    addListener(
        object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationEnd(animation: Animator) {
                withEndAction?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        }
    )
    return this
}
