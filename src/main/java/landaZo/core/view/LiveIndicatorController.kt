/*
 * Shows, hides and animates a live indicator layout based on indicator types pushed by callers and
 * on the host lifecycle. Callers set availability or call setViewState, which sends each type to a
 * show or hide path; the slide-in starts only from the hidden state, and when it ends it marks the
 * view shown, starts the typing animation and re-applies the current type. The fields
 * typeViewState, liveIndicatorType and viewRemovedByUser gate each step. Resume attaches the swipe
 * listener and enables touch, pause detaches listeners and cancels animations, and destroy
 * unregisters the observer and hides the view.
 */
package landaZo.core.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import landaZo.core.R
import landaZo.core.domain.model.RealTimeAvailability
import landaZo.core.utils.FormatHelper
import landaZo.core.utils.gone
import landaZo.core.view.animation.DefaultAnimationListener
import landaZo.core.view.typingview.OWLiveIndicatorType
import landaZo.core.view.typingview.TypeViewState
import landaZo.core.view.typingview.TypingLayoutSwipeListener

internal class LiveIndicatorController(
    private val lifecycle: Lifecycle,
    private val liveIndicatorLayout: LiveIndicatorLayout,
    formatter: FormatHelper,
    private val onViewClicked: () -> Unit
) : DefaultLifecycleObserver {

    private val animEnter: Animation
    private val animExit: Animation
    /**
     * Clicks act only for NewComments or All. Touch is disabled first so a second tap cannot start
     * another click animation while this one runs. The type is reset to None before the outer
     * callback runs.
     */
    private val swipeListener = object : TypingLayoutSwipeListener {
        override fun onViewStartDrag() {}
        override fun onViewClicked() {
            if (liveIndicatorType is OWLiveIndicatorType.NewComments ||
                liveIndicatorType is OWLiveIndicatorType.All
            ) {
                disableTouch()
                animateClick {
                    liveIndicatorType = OWLiveIndicatorType.None
                    this@LiveIndicatorController.onViewClicked()
                }
            }
        }
        override fun onViewResetPosition() {}
        // Swiping off screen sets viewRemovedByUser, so setViewState ignores every later update
        // until resetLayout clears the flag.
        override fun onViewOffScreen() {
            hideLayout()
            viewRemovedByUser = true
        }
    }

    private var viewRemovedByUser = false
    private var typeViewState = TypeViewState.HIDE
    internal var liveIndicatorType: OWLiveIndicatorType = OWLiveIndicatorType.None

    /**
     * Setting availability re-applies the last stored type, so the view reacts to an availability
     * change without waiting for a new event.
     */
    var availability: RealTimeAvailability = RealTimeAvailability(false, false)
        set(value) {
            field = value
            setViewState(liveIndicatorType)
        }

    init {
        lifecycle.addObserver(this)

        liveIndicatorLayout.setViews(formatter)

        val context = liveIndicatorLayout.context
        animEnter = AnimationUtils.loadAnimation(context, R.anim.landazo_core_slide_in_up)
        animExit = AnimationUtils.loadAnimation(context, R.anim.landazo_core_slide_out_down)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        enableTouch()
        liveIndicatorLayout.addSwipeListener(swipeListener)
        // Pause cancelled the typing animation, so it is restarted here, but only if the view is
        // currently shown.
        if (typeViewState == TypeViewState.SHOW) {
            liveIndicatorLayout.startTypingAnimation(liveIndicatorType)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        disableTouch()
        cancelAnimations()
        liveIndicatorLayout.removeListeners()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lifecycle.removeObserver(this)
        hideLayout()
    }

    fun setViewState(liveIndicatorType: OWLiveIndicatorType) {
        // Returning before the type is stored means updates that arrive while disabled or removed
        // by the user are dropped, not kept for later.
        if (viewRemovedByUser || !availability.isBlitzEnabled) {
            return
        }
        this.liveIndicatorType = liveIndicatorType
        when (liveIndicatorType) {
            is OWLiveIndicatorType.None -> hideLayout()
            is OWLiveIndicatorType.Typing -> showTypingViews(liveIndicatorType.count)
            is OWLiveIndicatorType.NewComments -> showBlitzViews(liveIndicatorType.count)
            is OWLiveIndicatorType.All -> showAllViews(
                typingCount = liveIndicatorType.typingCount,
                newCommentsCount = liveIndicatorType.newCommentsCount
            )
        }
        // Touch is re-enabled after every accepted update, which undoes the disableTouch done by a
        // click.
        enableTouch()
    }

    fun resetLayout() {
        viewRemovedByUser = false
        hideLayout()
    }

    private fun showLayout() {
        if (canShowAnimation()) {
            animateShow()
        }
    }

    private fun hideLayout() {
        if (typeViewState == TypeViewState.HIDE) {
            return
        }
        hideLayoutImpl()
    }

    private fun showBlitzViews(count: Int) {
        cancelTypingAnimations()

        // A count of zero does not start the slide-in but is still passed to the layout, so a view
        // that is already shown keeps its current visibility.
        if (count > 0) {
            showLayout()
        }
        liveIndicatorLayout.showBlitz(count)
    }

    private fun showTypingViews(count: Int) {
        if (count > 0) {
            showLayout()
        }
        liveIndicatorLayout.showTyping(count)
    }

    private fun showAllViews(typingCount: Int, newCommentsCount: Int) {
        if (typingCount > 0 || newCommentsCount > 0) {
            showLayout()
        }
        liveIndicatorLayout.showAll(typingCount, newCommentsCount)
    }

    private fun disableTouch() {
        liveIndicatorLayout.setTouch(false)
    }

    private fun enableTouch() {
        liveIndicatorLayout.setTouch(true)
    }

    private fun canShowAnimation(): Boolean {
        // The slide-in is skipped while the view is already shown or while the user is dragging
        // it.
        return typeViewState == TypeViewState.HIDE && !liveIndicatorLayout.isBeingDragged()
    }

    private fun animateShow() {
        liveIndicatorLayout.clearAnimation()
        liveIndicatorLayout.visibility = View.VISIBLE
        animExit.cancel()
        // The listener is replaced on every show, so only the latest enter animation marks the
        // view as shown.
        animEnter.setAnimationListener(object : DefaultAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                showLayoutImpl()
            }
        })
        liveIndicatorLayout.startAnimation(animEnter)
    }

    private fun animateClick(onClickFinished: () -> Unit) {
        liveIndicatorLayout.clearAnimation()
        // With NewComments the view slides out and the callback runs when the animation ends. With
        // All, for example typingCount 2 and newCommentsCount 5, the view switches to Typing(2)
        // and stays visible, and the callback runs at once.
        when (val type = liveIndicatorType) {
            is OWLiveIndicatorType.NewComments -> {
                animExit.setAnimationListener(object : DefaultAnimationListener() {
                    override fun onAnimationEnd(animation: Animation) {
                        // The state is set to HIDE before the view is hidden so that a later
                        // setViewState can slide it in again.
                        typeViewState = TypeViewState.HIDE
                        liveIndicatorLayout.gone()
                        onClickFinished()
                    }
                })
                liveIndicatorLayout.startAnimation(animExit)
            }
            is OWLiveIndicatorType.All -> {
                setViewState(OWLiveIndicatorType.Typing(type.typingCount))
                onClickFinished()
            }
            else -> {
                onClickFinished()
            }
        }
    }

    private fun cancelAnimations() {
        animEnter.cancel()
        animExit.cancel()
        liveIndicatorLayout.cancelAllAnimations(liveIndicatorType)
    }

    private fun cancelTypingAnimations() {
        liveIndicatorLayout.cancelTypingAnimations(liveIndicatorType)
    }

    private fun showLayoutImpl() {
        typeViewState = TypeViewState.SHOW
        liveIndicatorLayout.startTypingAnimation(liveIndicatorType)
        // The type is re-applied now that the state is SHOW. If the type became None during the
        // slide-in, hideLayout returned early back then because the state was still HIDE, so this
        // call hides the view.
        setViewState(liveIndicatorType)
    }

    private fun hideLayoutImpl() {
        typeViewState = TypeViewState.HIDE
        // Animations are cancelled before the view is hidden so that a pending enter animation
        // cannot run showLayoutImpl afterwards.
        cancelAnimations()
        liveIndicatorLayout.gone()
    }
}
