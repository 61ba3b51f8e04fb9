package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName
import landaZo.common.analytics.AnalyticsEventType
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.LikeState

/**
 * A comment's vote counts after a vote, as the server counted them.
 */
internal data class RankInfo(
    @SerializedName("ranks_up")
    val ranksUp: Int,
    @SerializedName("ranks_down")
    val ranksDown: Int,
    @SerializedName("ranked_by_current_user")
    val rankedByCurrentUser: Int
)

internal enum class RankOperation {
    @SerializedName("like")
    RANK_LIKE,
    @SerializedName("dislike")
    RANK_DISLIKE,
    @SerializedName("toggle-like")
    RANK_LIKE_TOGGLE,
    @SerializedName("toggle-dislike")
    RANK_DISLIKE_TOGGLE;

    companion object {
        /**
         * Tapping the button of the vote the user already gave takes the vote back; tapping the
         * other one gives that vote. Other actions are no vote.
         */
        fun getUserRankOperation(rankedByUser: Int?, actionType: CommentsActionType): RankOperation? =
            when (actionType) {
                CommentsActionType.RANK_LIKE ->
                    if (rankedByUser == LikeState.LIKE.state) RANK_LIKE_TOGGLE else RANK_LIKE
                CommentsActionType.RANK_DISLIKE ->
                    if (rankedByUser == LikeState.DISLIKE.state) RANK_DISLIKE_TOGGLE else RANK_DISLIKE
                else -> null
            }
    }
}

internal fun RankOperation.toAnalyticsEventType(): AnalyticsEventType = when (this) {
    RankOperation.RANK_LIKE -> AnalyticsEventType.COMMENT_RANK_UP_BUTTON_CLICKED
    RankOperation.RANK_DISLIKE -> AnalyticsEventType.COMMENT_RANK_DOWN_BUTTON_CLICKED
    RankOperation.RANK_LIKE_TOGGLE -> AnalyticsEventType.COMMENT_RANK_UP_UNDO_BUTTON_CLICKED
    RankOperation.RANK_DISLIKE_TOGGLE -> AnalyticsEventType.COMMENT_RANK_DOWN_UNDO_BUTTON_CLICKED
}
