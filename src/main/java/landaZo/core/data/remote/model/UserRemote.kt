/*
 * Gson model of a user. Only id, the two names and image id must be passed, and each may be null;
 * every role and state flag defaults to false and the SSO key to null, so a user built in code
 * needs just those four values.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class UserRemote(
    @SerializedName("id")
    val id: String?,
    @SerializedName("user_name")
    val userName: String?,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("image_id")
    val imageId: String?,
    @SerializedName("registered")
    val registered: Boolean = false,
    @SerializedName("online")
    val online: Boolean = false,
    @SerializedName("is_muted")
    val isMuted: Boolean = false,
    @SerializedName("is_admin")
    val isAdmin: Boolean = false,
    @SerializedName("is_moderator")
    val isModerator: Boolean = false,
    @SerializedName("is_community_moderator")
    val isCommunityModerator: Boolean = false,
    @SerializedName("is_journalist")
    val isJournalist: Boolean = false,
    @SerializedName("is_staff")
    val isStaff: Boolean = false,
    @SerializedName("is_subscriber")
    val isSubscriber: Boolean = false,
    @SerializedName("sso_primary_key")
    val ssoPrimaryKey: String? = null
)
