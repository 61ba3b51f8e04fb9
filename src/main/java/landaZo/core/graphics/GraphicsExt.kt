/*
 * Returns a new Color with the same RGB components and the given alpha.
 */
package landaZo.core.graphics

import android.graphics.Color

import androidx.annotation.FloatRange

fun Color.withAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float): Color {
    return Color.valueOf(red(), green(), blue(), alpha)
}
