/*
 * Tracks whether this layout is on screen by re-checking its global visible rectangle on every
 * scroll change of the view tree, and turns the result into first-visible, became-visible and
 * became-invisible callbacks. It also passes its height to a separate listener whenever its layout
 * bounds change. The scroll check starts when setLayoutVisibilityListener is called and stops when
 * unregisterListeners is called.
 */
package landaZo.core.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import landaZo.common.SpotLayoutListener

internal class PreConversationConstraintLayout @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Last result of the visible-rectangle check; it stays false until the first scroll change
     * after a visibility listener is set.
     */
    private var isShowing: Boolean = false
    private var spotLayoutListener: SpotLayoutListener? = null

    fun isShowing(): Boolean {
        return isShowing
    }

    private var layoutVisibilityListener: PreConversationVisibilityListener? = null
    /**
     * Set on the first visible check and never cleared, so the first-time callback fires at most
     * once per instance.
     */
    private var isFirstTimeLayoutShown = false
    /**
     * Whether the last reported state was visible; it makes the became-visible and
     * became-invisible callbacks fire only on a change, not on every scroll.
     */
    private var hasPreConversationShown = false

    /**
     * Reused buffer for getGlobalVisibleRect so each scroll event does not allocate a new one.
     */
    private val rect = Rect()

    fun setLayoutVisibilityListener(listener: PreConversationVisibilityListener) {
        layoutVisibilityListener = listener
        viewTreeObserver.addOnScrollChangedListener(onScrollChangedListener)
    }

    fun registerSpotLayoutListener(listener: SpotLayoutListener) {
        spotLayoutListener = listener
    }

    fun unregisterListeners() {
        layoutVisibilityListener = null
        spotLayoutListener = null
        viewTreeObserver.removeOnScrollChangedListener(onScrollChangedListener)
    }

    /**
     * Example: hidden, then scrolled in, out and in again gives first-time visible, then
     * invisible, then became visible; more events in the same state call nothing.
     */
    private val onScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        isShowing = getGlobalVisibleRect(rect)

        if (!isFirstTimeLayoutShown && isShowing) {
            layoutVisibilityListener?.onPreConversationFirstTimeVisible()
            isFirstTimeLayoutShown = isShowing
            hasPreConversationShown = isShowing
        } else if (!hasPreConversationShown && isShowing) {
            layoutVisibilityListener?.onPreConversationBecameVisible()
            hasPreConversationShown = isShowing
        } else if (hasPreConversationShown && !isShowing) {
            layoutVisibilityListener?.onPreConversationBecomeInvisible()
            hasPreConversationShown = isShowing
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Reports the new height only when the bounds changed, so a relayout with the same frame
        // does not notify.
        if (changed) {
            spotLayoutListener?.heightDidChange(bottom - top)
        }
    }

    fun isPreConversationShown(): Boolean = hasPreConversationShown
}
