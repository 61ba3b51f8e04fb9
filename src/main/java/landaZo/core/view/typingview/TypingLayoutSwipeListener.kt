package landaZo.core.view.typingview

/**
 * Touches on the live indicator layout: a tap, a drag, and the drag's end (back in place or off screen).
 */
interface TypingLayoutSwipeListener {
    fun onViewStartDrag()

    fun onViewClicked()

    fun onViewResetPosition()

    fun onViewOffScreen()
}
