/*
 * Holds one optional moderation flag, which is null when its key is absent.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName

data class ModerationRemote(
    @SerializedName("block_report_by_registered")
    val blockReportByRegistered: Boolean? = null,
)
