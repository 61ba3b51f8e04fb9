package landaZo.core.view.rankview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

/**
 * The burst behind a vote button: a circle that grows and then opens into sectors.
 */
class VoteBubble @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val circle = CircleView(context).also {
        addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
    private var duration = DEFAULT_DURATION
    private var animatorSet: AnimatorSet? = null

    fun setColor(color: Int) {
        circle.setCircleColor(color)
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun start() {
        cancel()
        val outer = ObjectAnimator.ofFloat(circle, CircleView.OUTER_CIRCLE_RADIUS_PROGRESS, 0f, 1f)
        val inner = ObjectAnimator.ofFloat(circle, CircleView.INNER_CIRCLE_RADIUS_PROGRESS, 0f, 1f)
        val sectors = ObjectAnimator.ofFloat(circle, CircleView.SECTOR_RADIUS_PROGRESS, 0f, 1f)
        animatorSet = AnimatorSet().apply {
            // the circle fills in the first half, the sectors open in the second
            outer.duration = this@VoteBubble.duration / 2
            inner.duration = this@VoteBubble.duration / 2
            inner.startDelay = this@VoteBubble.duration / 4
            sectors.duration = this@VoteBubble.duration / 2
            sectors.startDelay = this@VoteBubble.duration / 2
            interpolator = DecelerateInterpolator()
            playTogether(outer, inner, sectors)
            start()
        }
    }

    fun cancel() {
        animatorSet?.cancel()
        animatorSet = null
        CircleView.OUTER_CIRCLE_RADIUS_PROGRESS.set(circle, 0f)
        CircleView.INNER_CIRCLE_RADIUS_PROGRESS.set(circle, 0f)
        CircleView.SECTOR_RADIUS_PROGRESS.set(circle, 0f)
    }

    private companion object {
        const val DEFAULT_DURATION = 300L
    }
}
