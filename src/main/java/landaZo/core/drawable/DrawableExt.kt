/*
 * Loads a drawable resource and tints it with a brand color.
 */
package landaZo.core.drawable

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

internal fun getDrawableWithBrandColor(context: Context, id: Int, brandColor: Int): Drawable? {
    val drawable = ContextCompat.getDrawable(context, id)
    // SRC_ATOP colors only where the drawable is opaque, so its shape stays; a null drawable is
    // returned as is.
    drawable?.setColorFilter(brandColor, PorterDuff.Mode.SRC_ATOP)
    return drawable
}
