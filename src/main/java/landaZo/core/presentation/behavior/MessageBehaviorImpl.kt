package landaZo.core.presentation.behavior

import android.content.Context

/**
 * Keeps the context of the resumed activity while it is in the foreground.
 */
internal class MessageBehaviorImpl : MessageBehavior {
    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context
    }

    override fun destroy() {
        context = null
    }
}
