package landaZo.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.isVisible
import landaZo.core.R
import landaZo.core.databinding.LandazoCoreItemLiveIndicatorAllBinding
import landaZo.core.utils.FormatHelper
import landaZo.core.view.typingview.OWLiveIndicatorType
import landaZo.core.view.typingview.TypingLayoutSwipeListener
import kotlin.math.abs

/**
 * The live indicator of a conversation: how many users are typing and how many new comments wait.
 * A tap or a sideways swipe goes to the swipe listener; a swipe past half the width takes it off screen.
 */
class LiveIndicatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LandazoCoreItemLiveIndicatorAllBinding.inflate(LayoutInflater.from(context), this, true)
    private var formatter: FormatHelper? = null
    private var swipeListener: TypingLayoutSwipeListener? = null
    private var touchEnabled = true
    private var downX = 0f
    private var dragging = false

    internal fun setViews(formatter: FormatHelper) {
        this.formatter = formatter
    }

    fun addSwipeListener(listener: TypingLayoutSwipeListener) {
        swipeListener = listener
    }

    fun removeListeners() {
        swipeListener = null
    }

    fun setTouch(enabled: Boolean) {
        touchEnabled = enabled
    }

    fun isBeingDragged(): Boolean = dragging

    fun showBlitz(count: Int) {
        setTypingVisible(false)
        setBlitz(count)
    }

    fun showTyping(count: Int) {
        binding.landazoCoreTextBlitz.isVisible = false
        setTyping(count)
    }

    fun showAll(typingCount: Int, newCommentsCount: Int) {
        setTyping(typingCount)
        setBlitz(newCommentsCount)
    }

    fun startTypingAnimation(type: OWLiveIndicatorType) {
        if (type is OWLiveIndicatorType.Typing || type is OWLiveIndicatorType.All) {
            binding.landazoCoreTextTypingView.startAnimation()
        }
    }

    fun cancelTypingAnimations(type: OWLiveIndicatorType) {
        binding.landazoCoreTextTypingView.cancelAnimation()
    }

    fun cancelAllAnimations(type: OWLiveIndicatorType) {
        clearAnimation()
        cancelTypingAnimations(type)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                if (!dragging && abs(dx) > touchSlop()) {
                    dragging = true
                    swipeListener?.onViewStartDrag()
                }
                if (dragging) translationX = dx
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) {
                    if (event.actionMasked == MotionEvent.ACTION_UP) swipeListener?.onViewClicked()
                } else {
                    dragging = false
                    if (abs(translationX) > width / 2f) {
                        translationX = 0f
                        swipeListener?.onViewOffScreen()
                    } else {
                        translationX = 0f
                        swipeListener?.onViewResetPosition()
                    }
                }
            }
        }
        return true
    }

    private fun touchSlop() = android.view.ViewConfiguration.get(context).scaledTouchSlop

    private fun setBlitz(count: Int) {
        binding.landazoCoreTextBlitz.isVisible = count > 0
        binding.landazoCoreTextBlitz.text =
            resources.getQuantityString(R.plurals.landazo_core_blitz_message_number, count, count)
    }

    private fun setTyping(count: Int) {
        setTypingVisible(count > 0)
        binding.landazoCoreTextTypingCount.text =
            "${formatter?.formatCount(count) ?: count} ${resources.getString(R.string.landazo_core_typing_now)}"
    }

    private fun setTypingVisible(visible: Boolean) {
        binding.landazoCoreTextTypingCount.isVisible = visible
        binding.landazoCoreTextTypingView.isVisible = visible
        binding.landazoCoreConversationInfoVerticalSeparator.isVisible = visible
    }
}
