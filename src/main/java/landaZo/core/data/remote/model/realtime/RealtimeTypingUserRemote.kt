package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName

/**
 * Typing user model
 *
 * @property users list of typing users
 * @property count typing users count
 * @property key real-time instance key
 * */
data class RealtimeTypingUserRemote(
    @SerializedName("users")
    val users: List<RealtimeUserRemote>?,
    @SerializedName("count")
    val count: Int,
    @SerializedName("key")
    val key: String?
)
