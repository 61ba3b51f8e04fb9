package landaZo.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import landaZo.core.databinding.LandazoCoreItemCommentCreationErrorViewBinding
import landaZo.core.text.style.underline

class CommentCreationErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var _binding: LandazoCoreItemCommentCreationErrorViewBinding? = null
    /**
     * This throws after onDetachedFromWindow clears _binding, so showView must not run while the
     * view is detached; onAttachedToWindow binds it again.
     */
    private val binding get() = _binding!!

    private var dX: Float = 0f
    private var downRawX: Float = 0f
    /**
     * Detach cancels only hideJob, not this scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var hideJob: Job? = null
    private var originalX = 0f

    // By default onRetry does nothing
    private var onRetry: () -> Unit = {}

    init {
        _binding = LandazoCoreItemCommentCreationErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.retryBtn.run {
            underline()
            setOnClickListener {
                hideView()
                onRetry()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The result of super is ignored. Returning true for down, move and up keeps the rest of
        // the gesture coming here.
        super.onTouchEvent(event)

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Cancel the auto-hide when interaction starts
                hideJob?.cancel()
                downRawX = event.rawX
                // This offset keeps the grab point under the finger. With x=20 and rawX=100,
                // dX=-80, so rawX 150 moves the view to 70.
                dX = x - downRawX
                originalX = x
                true
            }

            MotionEvent.ACTION_MOVE -> {
                val newX = event.rawX + dX
                // Allow dragging horizontally without boundaries
                x = newX
                true
            }

            MotionEvent.ACTION_UP -> {
                // Dragging more than 40% of the parent width dismisses. With a 1000px parent, that
                // is past 400px.
                if (isViewDismissed()) {
                    animateDismissal()
                } else {
                    animateBackToOriginalPosition()
                    // Restart the auto-hide process if not dismissed
                    startOrResetHideDelay()
                }
                true
            }

            else -> false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The inflated children stay after a detach, so a reattached view binds them again.
        if (_binding == null) _binding = LandazoCoreItemCommentCreationErrorViewBinding.bind(getChildAt(0))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideJob?.cancel() // Cancel job when the view is detached
        clearAnimation() // Clear animations on detach
        _binding = null
    }

    fun showView(errorMessage: String) {
        binding.errorMessageTv.text = errorMessage
        alpha = 0f
        visibility = View.VISIBLE
        animate()
            .setInterpolator(DecelerateInterpolator())
            .setDuration(ANIM_DURATION)
            .alpha(1.0f)
            .start()
        // Start the auto-hide delay job on view show
        startOrResetHideDelay()
    }

    fun hideView(toXDelta: Float = 0f) {
        hideJob?.cancel() // Cancel any existing job to avoid multiple jobs running
        val animator = animate().apply {
            // 0f means fade only, leaving x unchanged.
            if (toXDelta != 0f) {
                x(toXDelta)
            }
            alpha(0f)
            setDuration(ANIM_DURATION)
            withEndAction {
                // After a fly-off, x returns to originalX so the next showView appears in place.
                if (isAttachedToWindow) {
                    visibility = View.GONE
                    alpha = 0f
                    if (toXDelta != 0f) {
                        x = originalX
                    }
                }
            }
        }

        animator.start()
    }

    fun setOnRetryListener(onRetry: () -> Unit) {
        this.onRetry = onRetry
    }

    private fun isViewDismissed(): Boolean {
        // Check if the view has been dragged far enough to dismiss
        return abs(x - originalX) > (parent as View).width * 0.4
    }

    private fun animateDismissal() {
        val parentWidth = (parent as View).width
        // The view exits toward the side it was dragged.
        val endPositionX = if (x > originalX) parentWidth.toFloat() else -parentWidth.toFloat() // Move off-screen in either direction
        hideView(toXDelta = endPositionX)
    }

    private fun animateBackToOriginalPosition() {
        animate()
            .x(originalX)
            .setDuration(ANIM_DURATION)
            .start()
    }

    private fun startOrResetHideDelay() {
        hideJob?.cancel()
        // Each call replaces the previous timer, so only the latest 4-second countdown hides the
        // view.
        hideJob = coroutineScope.launch {
            delay(AUTO_HIDE_DELAY)
            hideView()
        }
    }

    companion object {
        private const val ANIM_DURATION = 200L
        private const val AUTO_HIDE_DELAY = 4000L // Time to auto-hide the view
    }
}
