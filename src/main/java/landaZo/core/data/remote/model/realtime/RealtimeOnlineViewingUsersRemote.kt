/*
 * Holds a single viewer count, read from the JSON key count.
 */
package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName

internal data class RealtimeOnlineViewingUsersRemote(
    @SerializedName("count") val count: Int
)
