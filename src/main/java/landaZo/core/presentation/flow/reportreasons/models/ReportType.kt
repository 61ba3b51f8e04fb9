package landaZo.core.presentation.flow.reportreasons.models

import android.os.Parcelable
import landaZo.core.presentation.flow.reportreasons.screens.submit.reporttype.AppealReportType

/**
 * A reason a comment is reported (CommentReportType) or a rejection is appealed (AppealReportType): its
 * texts, its wire value, and which reason is the free-text "other".
 */
internal interface ReportType : Parcelable {
    fun titleMapper(): Int

    fun descriptionMapper(): Int

    fun value(): String

    fun otherType(): AppealReportType

    fun isOtherType(): Boolean
}
