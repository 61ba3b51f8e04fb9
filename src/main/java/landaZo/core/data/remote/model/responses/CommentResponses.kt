/*
 * Gson response bodies for comment actions: upload signing, delete, vote, report, share and
 * mention suggestions. Each maps a few snake_case keys, and delete and report declare success as
 * true by default.
 */
package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.SerializedName
import landaZo.core.data.remote.model.RankInfo
import landaZo.core.data.remote.model.UserRemote

internal data class CloudinaryLoginResponse(
    @SerializedName("signature")
    val signature: String
)

internal data class DeleteCommentResponse(
    @SerializedName("success")
    val success: Boolean = true
)

/**
 * The counts include rankedByCurrentUser, which getUserRankOperation compares with LikeState to
 * pick either a vote or its undo.
 */
internal data class RankCommentResponse(
    @SerializedName("rank_info")
    val rankInfo: RankInfo
)

internal data class ReportCommentResponse(
    @SerializedName("success")
    val success: Boolean = true
)

internal data class ShareLinkResponse(
    @SerializedName("reference")
    val reference: String
)

/**
 * Users whose names start with the typed text, for @-mentions.
 */
internal data class UserMentionResponse(
    @SerializedName("suggestions")
    val suggestions: List<UserRemote> = emptyList()
)
