/*
 * Small Gson request bodies, each mapping its properties to the snake_case keys the server
 * expects, plus a ContentType interface that exposes a content kind as a string.
 */
package landaZo.core.data.remote.model.requests

import com.google.gson.annotations.SerializedName

/**
 * The parts of a content item that are the same for every type.
 */
interface ContentType {
    val type: String
}

internal data class CloudinaryLoginRequest(
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("public_id")
    val publicId: String
)

/**
 * The key sent is user_id even though the property is named userIdToFollow.
 */
internal data class FollowRequest(
    @SerializedName("user_id")
    val userIdToFollow: String
)

internal data class MuteUserRequest(
    @SerializedName("user_id")
    val userId: String
)

internal data class StartSSORequest(
    @SerializedName("spot_id")
    val spotId: String?,
    @SerializedName("secret")
    val secret: String?
)

internal data class TypingCommentRequest(
    @SerializedName("conversation_id")
    val conversationId: String?,
    @SerializedName("message_id")
    val messageId: String?
)
