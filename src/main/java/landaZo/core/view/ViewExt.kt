/*
 * Extension helpers for Android views: RecyclerView setups that stop scrolling, margin properties
 * that work only through MarginLayoutParams, visibility on a binding root, brand-color tinting for
 * progress bars, buttons and edit texts, and fade, expand and collapse animations. Expand and
 * collapse drive layoutParams.height frame by frame with a ValueAnimator, calling requestLayout on
 * each step. Expand ends by restoring WRAP_CONTENT, while collapse ends by setting GONE. The
 * functions share no state.
 */
package landaZo.core.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import landaZo.common.animation.DefaultAnimatorListener
import landaZo.core.drawable.SelectedStateListDrawable
import landaZo.core.utils.visible

/**
 * Items are still laid out, but the layout manager reports no scrolling on either axis.
 */
fun RecyclerView.staticHorizontal() {
    val layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
        override fun canScrollVertically(): Boolean = false
        override fun canScrollHorizontally(): Boolean = false
    }

    static(layoutManager)
}

fun RecyclerView.staticVertical() {
    val layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
        override fun canScrollVertically(): Boolean = false
        override fun canScrollHorizontally(): Boolean = false
    }

    static(layoutManager)
}

/**
 * Shared by both static variants: nested scrolling is turned off and the item animator is dropped,
 * so changes to the items are not animated.
 */
private fun RecyclerView.static(layoutManager: RecyclerView.LayoutManager) {
    this.layoutManager = layoutManager
    this.isNestedScrollingEnabled = false
    this.itemAnimator = null
}

/**
 * Don't forget to define margin start in view
 * or it will return 0 by default
 */
var View.marginStart: Int
    /**
     * MarginLayoutParamsCompat resolves start against the layout direction; layout params of any
     * other type read as 0.
     */
    inline get() = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0
    /**
     * The setter silently does nothing for layout params that are not MarginLayoutParams, and it
     * does not request a layout itself.
     */
    inline set(value) = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginStart(it, value) } ?: Unit

/**
 * Don't forget to define margin end in view
 * or it will return 0 by default
 */
var View.marginEnd: Int
    inline get() = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0
    inline set(value) = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.setMarginEnd(it, value) } ?: Unit

/**
 * Don't forget to define margin bottom in view
 * or it will return 0 by default
 */
var View.marginBottom: Int
    inline get() = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    inline set(value) = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.bottomMargin = value } ?: Unit

/**
 * Don't forget to define margin top in view
 * or it will return 0 by default
 */
var View.marginTop: Int
    inline get() = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    inline set(value) = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin = value } ?: Unit

var ViewBinding.isVisible: Boolean
    get() = this.root.visibility == View.VISIBLE
    set(value) {
        // False maps to GONE, so the root frees its space; the getter is true only for VISIBLE, so
        // INVISIBLE also reads as false.
        this.root.visibility = if (value) View.VISIBLE else View.GONE
    }

fun ProgressBar.changeProgressColorDynamically(@ColorInt brandColor: Int) {
    // SRC_IN keeps the drawable's alpha and replaces its colors; only the indeterminate drawable
    // is tinted.
    this.indeterminateDrawable?.setColorFilter(brandColor, PorterDuff.Mode.SRC_IN)
}

fun Button.changeButtonColorDynamically(@ColorInt brandColor: Int) {
    this.background?.let {
        // Only a button that already has a background is changed, and its current background is
        // wrapped.
        background = SelectedStateListDrawable(it, brandColor)
    }
}

/**
 * Only VISIBLE fades in, while INVISIBLE and GONE both fade out; fillAfter keeps the final alpha,
 * and the view's visibility property is left unchanged.
 */
fun View.startAlphaAnimation(duration: Long, visibility: Int) {
    startAnimation(
        (if (visibility == View.VISIBLE) AlphaAnimation(0f, 1f)
        else AlphaAnimation(1f, 0f)).apply {
            setDuration(duration)
            fillAfter = true
        }
    )
}

fun View.expand() {
    // Before the view has a parent, or while the parent is unmeasured, the width is left free.
    val parentWidth = (parent as? View)?.width ?: 0
    // An unspecified height makes measuredHeight the full content height, which becomes the
    // animation target.
    measure(
        if (parentWidth > 0) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    visible()
    // For content measured at 200px, the height runs from 1 to 200, and the OvershootInterpolator
    // briefly pushes it past 200 before it settles.
    val animator = ValueAnimator.ofInt(1, measuredHeight)
    animator.addUpdateListener { valueAnimator ->
        val layoutParams = this.layoutParams
        layoutParams?.height = valueAnimator.animatedValue as Int
        requestLayout()
    }
    animator.addListener(
        object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Restoring WRAP_CONTENT lets the view resize with later content changes instead
                // of keeping the last animated pixel height.
                this@expand.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                this@expand.visibility = View.VISIBLE
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        }
    )
    animator.duration =
        this.context.resources
            .getInteger(android.R.integer.config_mediumAnimTime)
            .toLong()

    animator.interpolator = OvershootInterpolator()
    animator.start()
}

fun View.collapse() {
    // Without layout params there is nothing to animate, so the view is not hidden either.
    val layoutParams = layoutParams ?: return
    // Starts from the last measured height, so a view that was never measured animates from 0 to 0
    // and then becomes GONE.
    val animator = ValueAnimator.ofInt(measuredHeight, 0)
    animator.addUpdateListener { valueAnimator ->
        val value = valueAnimator.animatedValue as Int
        layoutParams.height = value
        requestLayout()
    }
    animator.addListener(object : DefaultAnimatorListener() {
        override fun onAnimationEnd(animator: Animator) {
            // Height is left at 0; a later expand measures again and sets it anew.
            this@collapse.visibility = View.GONE
        }
    })

    animator.duration =
        this.context.resources
            .getInteger(android.R.integer.config_mediumAnimTime)
            .toLong()
    animator.interpolator = DecelerateInterpolator()
    animator.start()
}

fun Button.wrapWithBrandColor(@ColorInt brandColor: Int) {
    val wrappedDrawable = DrawableCompat.wrap(background)
    // The tint is applied to the wrapped drawable, which then replaces the original background.
    DrawableCompat.setTint(wrappedDrawable, brandColor)
    background = wrappedDrawable
}

fun EditText.wrapWithBrandColor(@ColorInt brandColor: Int) {
    // Focused state - brand color outline
    val selectedShape = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setStroke(1, brandColor)
        cornerRadius = 6f
    }
    val bg = StateListDrawable().apply {
        // StateListDrawable uses the first state that matches, and the empty set matches
        // everything, so the focused state must be added first; it draws a 1px stroke with 6px
        // corners.
        addState(intArrayOf(android.R.attr.state_focused), selectedShape)
        // In every other state the previous background is kept.
        addState(intArrayOf(), this@wrapWithBrandColor.background)
    }
    this.background = bg
}
