/*
 * Holds the shared configuration that Gson builds from JSON, with each property bound to its key
 * through SerializedName: comment label settings, report reason options, the profile choice and
 * the vote style.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName

import landaZo.core.data.remote.model.CommentLabelsConfigRemote
import landaZo.core.domain.model.config.VoteType

internal data class SharedConfigRemote(
    @SerializedName("comment_labels") val commentLabelsConfig: Map<String, CommentLabelsConfigRemote>,
    @SerializedName("enable_comment_labels") val commentLabelsEnabled: Boolean,
    @SerializedName("report_reasons_options") val reportReasonsOptions: ReportReasonsOptionsRemote?,
    @SerializedName("use_custom_user_profile") val usePublisherUserProfile: Boolean,
    @SerializedName("votes_type") val voteType: VoteType = VoteType.LIKE
)
