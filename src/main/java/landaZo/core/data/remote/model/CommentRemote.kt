package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName
import landaZo.core.domain.model.AdditionalCommentData

/**
 * A comment as the server sends it. Replies come as ids plus, when asked for, the replies
 * themselves.
 */
internal data class CommentRemote(
    @SerializedName("id")
    val id: String,
    @SerializedName("parent_id")
    val parentId: String? = null,
    @SerializedName("root_comment")
    val rootComment: String? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("content")
    val content: List<ContentRemote>? = null,
    @SerializedName("depth")
    val depth: Int = 0,
    @SerializedName("deleted")
    val deleted: Boolean = false,
    @SerializedName("edited")
    val edited: Boolean = false,
    @SerializedName("published")
    val published: Boolean = true,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("time")
    val time: Double = 0.0,
    @SerializedName("written_at")
    val writtenAt: Double = 0.0,
    @SerializedName("has_next")
    val hasNext: Boolean = false,
    @SerializedName("offset")
    val offset: Int = 0,
    @SerializedName("replies_count")
    val repliesCount: Int = 0,
    @SerializedName("total_replies_count")
    val totalRepliesCount: Int = 0,
    @SerializedName("rank")
    val rank: RankInfo? = null,
    @SerializedName("replies")
    val replies: List<CommentRemote>? = null,
    @SerializedName("additional_data")
    val additionalData: AdditionalCommentData? = null,
    @SerializedName("strict_mode")
    val strictMode: Boolean = false
)
