package landaZo.core.view.animation

import android.view.animation.Animation

/**
 * An AnimationListener that does nothing, for overriding only the callbacks needed.
 */
open class DefaultAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
