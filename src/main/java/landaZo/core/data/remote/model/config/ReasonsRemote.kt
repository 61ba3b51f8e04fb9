/*
 * Describes one report reason; the report type is parsed by ReportTypeDecoder instead of Gson's
 * default enum handling.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import landaZo.core.data.remote.model.decoders.ReportTypeDecoder
import landaZo.core.domain.appenum.CommentReportType

internal data class ReasonsRemote(
    @JsonAdapter(ReportTypeDecoder::class)
    @SerializedName("report_type")
    val reportType: CommentReportType,
    @SerializedName("required_additional_info")
    val requiredAdditionalInfo: Boolean = false,
)
