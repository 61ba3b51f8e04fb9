/*
 * Checkable vote control that wraps a CheckableImageButton and a VoteBubble burst inflated from a
 * binding. The checked state lives in the inner button, and VoteButton forwards that button's
 * change callbacks to its own listener. A click cancels any running animation and, if the button
 * is not checked at that moment, plays the bubble and a delayed bounce scale on the icon. The icon
 * tint switches between tintColor and a theme default in updateTint, which runs from setChecked or
 * from the lambda listener.
 */
package landaZo.core.view.rankview

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.Checkable
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import landaZo.core.R
import landaZo.core.databinding.LandazoCoreBtnVoteBinding
import landaZo.core.utils.getThemeColor
import landaZo.core.view.CheckableImageButton

class VoteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), Checkable, CheckableImageButton.OnCheckedChangeListener {
    private val bubble: VoteBubble
    private val button: CheckableImageButton
    private val scaleAnim: Animation

    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    private var tintColor = 0
    private var defaultTintColor = 0

    /**
     * Updates the inner button's state and the icon tint together.
     */
    override fun setChecked(checked: Boolean) {
        button.isChecked = checked
        updateTint(checked)
    }

    override fun isChecked(): Boolean {
        return button.isChecked
    }

    override fun toggle() {
        button.toggle()
    }

    /**
     * Stores the checked tint and colors the bubble; the icon picks up the new color only on the
     * next updateTint.
     */
    fun setTint(color: Int) {
        tintColor = color
        bubble.setColor(color)
    }

    private fun animateChecked() {
        bubble.start()
        button.startAnimation(scaleAnim)
    }

    fun setOnCheckedChangeListener(onCheckedChangeListener: OnCheckedChangeListener?) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    /**
     * Only this overload refreshes the tint on every change; with the interface overload, the tint
     * follows setChecked alone.
     */
    fun setOnCheckedChangeListener(callback: (Boolean) -> Unit) {
        setOnCheckedChangeListener(
            object : OnCheckedChangeListener {
                override fun onCheckedChanged(button: VoteButton, isChecked: Boolean) {
                    if (button === this@VoteButton) {
                        callback(isChecked)
                    }
                    updateTint(isChecked)
                }
            }
        )
    }

    /**
     * Called by the inner button; the change is dropped when no listener is set.
     */
    override fun onCheckedChanged(button: CheckableImageButton, isChecked: Boolean) {
        if (button === this.button && onCheckedChangeListener != null) {
            onCheckedChangeListener!!.onCheckedChanged(this, isChecked)
        }
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(button: VoteButton, isChecked: Boolean)
    }

    /**
     * A resource reference wins, then a literal color; a literal 0, including fully transparent,
     * is reported as null.
     */
    private fun getColor(context: Context, array: TypedArray, index: Int): Int? {
        val resourceId = array.getResourceId(index, -1)
        if (-1 != resourceId) {
            return ContextCompat.getColor(context, resourceId)
        }
        val value = array.getColor(index, 0)
        return if (value != 0) {
            value
        } else null
    }

    private fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
        val resourceId = array.getResourceId(index, -1)
        return if (-1 != resourceId) {
            ContextCompat.getDrawable(context, resourceId)
        } else null
    }

    /**
     * Throws if the drawable resource cannot be loaded.
     */
    fun setIcon(@DrawableRes id: Int) {
        setIcon(ContextCompat.getDrawable(context, id)!!)
    }

    private fun setIcon(drawable: Drawable) {
        button.setImageDrawable(drawable)
    }

    private fun cancelAnimation() {
        bubble.cancel()
        button.clearAnimation()
    }

    /**
     * onClick runs only when super reports that a click listener handled the click.
     */
    override fun performClick(): Boolean {
        return if (super.performClick()) {
            onClick()
            true
        } else {
            false
        }
    }

    private fun onClick() {
        cancelAnimation()
        // The burst plays only when the state read here is unchecked.
        if (!isChecked) {
            animateChecked()
        }
    }

    private fun updateTint(isChecked: Boolean) {
        val color = if (isChecked) tintColor else defaultTintColor
        button.imageTintList = ColorStateList.valueOf(color)
    }

    init {
        // The unchecked tint comes from the theme attribute.
        defaultTintColor = context.getThemeColor(R.attr.landazo_core_color_l5_d3)
        val duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        // Example: a duration of 500 ms gives 250, so the scale starts 250 ms in and ends with the
        // bubble at 500 ms.
        val halfDuration = duration / 2
        val view = LandazoCoreBtnVoteBinding.inflate(LayoutInflater.from(context), this, true)

        // bubble and button must be assigned before setTint and setIcon, which use them.
        bubble = view.bubble
        bubble.setDuration(duration)

        bubble.isClickable = false
        bubble.isFocusable = false

        button = view.icon
        // Clicks on the inner button go straight to onClick and bypass performClick.
        button.setOnClickListener { onClick() }
        button.setOnCheckedChangeListener(this)
        button.isFocusable = false

        scaleAnim =
            AnimationUtils.loadAnimation(context, R.anim.landazo_core_vote_explode).apply {
                this.duration = halfDuration
                startOffset = halfDuration
                interpolator = BounceInterpolator()
            }

        val array = context.obtainStyledAttributes(attrs, R.styleable.landazo_core_like_button, defStyleAttr, defStyleRes)
        val icon = getDrawable(context, array, R.styleable.landazo_core_like_button_android_button)
        if (icon != null) {
            setIcon(icon)
        }
        // Until setTint is called again, checked and unchecked states share the default tint.
        setTint(defaultTintColor)

        // A TypedArray must be recycled once its values are read.
        array.recycle()
    }
}
