package landaZo.core.presentation.flow.preconversation

import kotlin.jvm.internal.Lambda
import landaZo.core.view.rankview.VotingData

/**
 * Zero-arity getter reference; each invoke reads votingData from the receiver again instead of
 * caching it.
 */
internal class VotingDataReference(private val receiver: Any) : Lambda<VotingData>(0),
    () -> VotingData {
    override fun invoke(): VotingData {
        return (this.receiver as
            PreConversationVMOutputsContract
        ).votingData
    }
}
