/*
 * Gson models for appealing a rejected comment. AppealOptionsResponse extends ArrayList so a
 * top-level JSON array parses straight into it, and each option's type is read through
 * AppealTypeDecoder rather than by plain name.
 */
package landaZo.core.data.remote.model.responses

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import landaZo.core.data.remote.model.decoders.AppealTypeDecoder
import landaZo.core.presentation.flow.reportreasons.screens.submit.reporttype.AppealReportType

/**
 * The reasons a user may give when appealing a rejected comment.
 */
internal class AppealOptionsResponse : ArrayList<AppealOptionRemote>()

internal data class AppealOptionRemote(
    @JsonAdapter(AppealTypeDecoder::class)
    @SerializedName("type")
    val appealType: AppealReportType,
    @SerializedName("required_additional_info")
    val requiredAdditionalInfo: Boolean = false
)

/**
 * Null when the key is absent, which differs from false.
 */
internal data class EligibleToAppealResponse(
    @SerializedName("can_appeal")
    val canAppeal: Boolean?
)
