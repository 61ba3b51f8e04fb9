package landaZo.common

/**
 * Host hook told about user actions in the SDK screens.
 */
interface SPViewActionsCallbacks {
    fun callback(type: SPViewActionCallbackType, source: SPViewSourceType, postId: String)
}
