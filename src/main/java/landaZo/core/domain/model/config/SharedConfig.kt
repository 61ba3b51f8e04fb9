/*
 * Holds shared settings that Gson reads from snake_case JSON keys: whether comment labels are on
 * and their configs keyed by string, the vote style, a custom-profile flag and optional report
 * reasons.
 */
package landaZo.core.domain.model.config

import com.google.gson.annotations.SerializedName
import landaZo.core.domain.model.CommentLabelsConfig

internal data class SharedConfig(
    @SerializedName("enable_comment_labels") val commentLabelsEnabled: Boolean,
    @SerializedName("comment_labels") val commentLabelsConfig: Map<String, CommentLabelsConfig>,
    @SerializedName("votes_type") val voteType: VoteType = VoteType.LIKE,
    @SerializedName("use_custom_user_profile") val usePublisherUserProfile: Boolean,
    @SerializedName("report_reasons_options")
    val reportReasonsOptions: ReportReasonsOptions?,
)
