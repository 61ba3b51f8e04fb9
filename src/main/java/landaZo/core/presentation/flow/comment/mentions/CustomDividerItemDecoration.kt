/*
 * Paints the drawable on the RecyclerView canvas in onDraw only. It overrides no getItemOffsets,
 * so no space is set aside for the divider. onDraw paints before the rows themselves.
 */
package landaZo.core.presentation.flow.comment.mentions

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the given drawable as a divider below every row but the last.
 */
internal class CustomDividerItemDecoration(
    context: Context,
    @DrawableRes dividerRes: Int
) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? = ContextCompat.getDrawable(context, dividerRes)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        // childCount - 1 skips the last attached view, not the adapter's last item. With zero or
        // one child the range is empty and nothing is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val top = child.bottom
            divider.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + divider.intrinsicHeight.coerceAtLeast(1))
            divider.draw(canvas)
        }
    }
}
