package landaZo.core.view.typingview

/**
 * Whether the live indicator layout is on screen.
 */
enum class TypeViewState {
    SHOW,
    HIDE
}
