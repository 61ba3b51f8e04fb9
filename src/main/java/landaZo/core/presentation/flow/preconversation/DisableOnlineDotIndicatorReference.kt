/*
 * Bound zero-argument function reference to the outputs contract's disableOnlineDotIndicator
 * getter; invoke casts the receiver and returns the flag, and any other receiver type throws.
 */
package landaZo.core.presentation.flow.preconversation

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DisableOnlineDotIndicatorReference(boundReceiver: Any) : FunctionReferenceImpl(
    0,
    boundReceiver,
    PreConversationVMOutputsContract::class.java,
    "getDisableOnlineDotIndicator",
    "getDisableOnlineDotIndicator()Z",
    0
),
    () -> Any? {
    override fun invoke(): Boolean {
        return (this.receiver as
            PreConversationVMOutputsContract
        ).disableOnlineDotIndicator
    }
}
