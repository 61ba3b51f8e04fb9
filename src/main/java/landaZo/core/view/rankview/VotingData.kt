package landaZo.core.view.rankview

import landaZo.core.domain.model.config.VoteType

/**
 * How a conversation votes: the vote type, and whether voting or un-voting goes through a popup,
 * which is when the comment row hides the down-vote or the up-vote button.
 */
internal data class VotingData(
    val type: VoteType,
    val isPopupNeededForVoting: Boolean,
    val isPopupNeededForUnVoting: Boolean
) {
    val voteType: VoteType
        get() = type

    val disableVoteDown: Boolean
        get() = isPopupNeededForVoting

    val disableVoteUp: Boolean
        get() = isPopupNeededForUnVoting
}
