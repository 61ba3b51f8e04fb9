package landaZo.core.drawable

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * A button background painted in the spot's brand colour, dimmed while the button is disabled.
 * Handed an earlier such background (the colour is applied again), it wraps that one's base drawable.
 */
class SelectedStateListDrawable(drawable: Drawable, @ColorInt private val brandColor: Int) : StateListDrawable() {

    private val base: Drawable = (drawable as? SelectedStateListDrawable)?.base ?: drawable.mutate()

    init {
        addState(StateSet.WILD_CARD, base)
    }

    override fun onStateChange(stateSet: IntArray): Boolean {
        val enabled = stateSet.contains(android.R.attr.state_enabled)
        val color = if (enabled) brandColor else ColorUtils.setAlphaComponent(brandColor, DISABLED_ALPHA)
        @Suppress("DEPRECATION")
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        return super.onStateChange(stateSet)
    }

    override fun isStateful(): Boolean = true

    private companion object {
        const val DISABLED_ALPHA = 0x80
    }
}
