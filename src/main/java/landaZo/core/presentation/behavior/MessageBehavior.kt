package landaZo.core.presentation.behavior

import android.content.Context

/**
 * Messages an activity shows while it is in the foreground: set up on resume, torn down on stop.
 */
internal interface MessageBehavior {
    fun init(context: Context)

    fun destroy()
}
