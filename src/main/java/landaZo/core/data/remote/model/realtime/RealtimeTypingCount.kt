/*
 * Holds a typing count, read from the JSON key Overall.
 */
package landaZo.core.data.remote.model.realtime

import com.google.gson.annotations.SerializedName

internal data class RealtimeTypingCount(
    @SerializedName("Overall") val count: Int,
)
