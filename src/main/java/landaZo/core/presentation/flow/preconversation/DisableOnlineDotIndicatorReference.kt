package landaZo.core.presentation.flow.preconversation

import kotlin.jvm.internal.Lambda

/**
 * Each invoke rereads the flag from the receiver.
 */
internal class DisableOnlineDotIndicatorReference(private val receiver: Any) : Lambda<Boolean>(0),
    () -> Boolean {
    override fun invoke(): Boolean {
        return (this.receiver as
            PreConversationVMOutputsContract
        ).disableOnlineDotIndicator
    }
}
