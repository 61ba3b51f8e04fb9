/*
 * Turns the shared section of a config into VotingData, choosing from the vote type and
 * conversation flags whether voting or unvoting needs a popup. It returns null when the config has
 * no shared section.
 */
package landaZo.core.utils

import landaZo.core.domain.model.config.Config
import landaZo.core.domain.model.config.VoteType
import landaZo.core.view.rankview.VotingData

/**
 * The voting service is responsible for parsing the config and constructing the
 * VotingData object.
 */
internal class VotingService : VotingServicing {
    override fun parseFromConfig(config: Config): VotingData? {
        val conversationConfig = config.conversationConfig
        return config.shared?.run {
            // Example: a RECOMMEND or HEART vote type, or disabled down-votes, each make voting
            // require a popup.
            val popupNeededForVoting: Boolean =
                (conversationConfig?.disableVoteDown == true || voteType == VoteType.RECOMMEND || voteType == VoteType.HEART)
            val popupNeededForUnVoting: Boolean =
                (conversationConfig?.disableVoteUp == true)
            VotingData(
                type = voteType,
                isPopupNeededForVoting = popupNeededForVoting,
                isPopupNeededForUnVoting = popupNeededForUnVoting
            )
        }
    }
}
