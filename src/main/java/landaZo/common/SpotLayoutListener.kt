package landaZo.common

interface SpotLayoutListener {
    /**
     * Height in pixels of the pre-conversation view after a layout pass.
     */
    fun heightDidChange(height: Int)
}
