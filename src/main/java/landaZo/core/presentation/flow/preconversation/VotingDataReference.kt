/*
 * Bound zero-argument function reference that reads votingData from the outputs contract held as
 * receiver; invoke casts the receiver, so any other receiver type throws.
 */
package landaZo.core.presentation.flow.preconversation

import kotlin.jvm.internal.FunctionReferenceImpl
import landaZo.core.view.rankview.VotingData

internal class VotingDataReference(boundReceiver: Any) : FunctionReferenceImpl(
    0,
    boundReceiver,
    PreConversationVMOutputsContract::class.java,
    "getVotingData",
    "getVotingData()LlandaZo/core/view/rankview/VotingData;",
    0
),
    () -> Any? {
    override fun invoke(): VotingData {
        return (this.receiver as
            PreConversationVMOutputsContract
        ).votingData
    }
}
