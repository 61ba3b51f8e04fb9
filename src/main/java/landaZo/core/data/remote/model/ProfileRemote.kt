/*
 * Gson models for a user's profile and a page of their activity. ProfileRemote pairs an optional
 * user with counts and flags declared as 0 and false by default. PostsRemote holds items, a users
 * map keyed by string and a required cursor, and each PostItemRemote wraps one optional comment
 * with optional reply and article data.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class ProfileRemote(
    @SerializedName("user")
    val user: UserRemote?,
    @SerializedName("posts_count")
    val postsCount: Int = 0,
    @SerializedName("likes_count")
    val likesCount: Int = 0,
    @SerializedName("score")
    val score: Int = 0,
    @SerializedName("followed")
    val followed: Boolean = false,
    @SerializedName("private")
    val `private`: Boolean = false
)

/**
 * One page of a user's activity: the comments, the users they name and where the next page
 * starts.
 */
internal data class PostsRemote(
    @SerializedName("items")
    val items: List<PostItemRemote> = emptyList(),
    @SerializedName("users")
    val users: Map<String, UserRemote> = emptyMap(),
    @SerializedName("cursor")
    val cursor: CursorRemote
)

/**
 * type stays a plain string, so any value the server sends parses.
 */
internal data class PostItemRemote(
    @SerializedName("type")
    val type: String?,
    @SerializedName("comment")
    val comment: CommentRemote?,
    @SerializedName("reply_to_user_id")
    val replyToUserId: String? = null,
    @SerializedName("article_description")
    val articleDescription: String? = null,
    @SerializedName("article_image_url")
    val articleImageUrl: String? = null
)
