package landaZo.core.view

/**
 * Hears the pre-conversation layout scroll into and out of view.
 */
interface PreConversationVisibilityListener {
    fun onPreConversationFirstTimeVisible()

    fun onPreConversationBecameVisible()

    fun onPreConversationBecomeInvisible()
}
