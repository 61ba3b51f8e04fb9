/*
 * Lists the reasons a comment can be reported for, each with the lowercase value used for it
 * outside the enum, and fills the ReportType contract by mapping each reason to title and
 * description string resources. Parcels carry the constant name rather than the value, and
 * fromValue turns a value back into a constant with NOT_EXIST as the fallback.
 */
package landaZo.core.domain.appenum

import android.os.Parcel
import android.os.Parcelable
import landaZo.core.R
import landaZo.core.presentation.flow.reportreasons.models.ReportType
import landaZo.core.presentation.flow.reportreasons.screens.submit.reporttype.AppealReportType

internal enum class CommentReportType(private val value: String) : ReportType {
    IDENTITY_ATTACK("identity_attack"),
    HATE_SPEECH("hate_speech"),
    INAPPROPRIATE_LANGUAGE("inappropriate_language"),
    SPAM("spam"),
    FALSE_INFORMATION("false_information"),
    SEXUAL_ACTIVITY("sexual_activity"),
    PROFILE("profile"),
    OTHER("other"),
    NOT_EXIST("");

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentReportType> = object : Parcelable.Creator<CommentReportType> {
            override fun createFromParcel(parcel: Parcel): CommentReportType {
                // Reads the constant name that writeToParcel wrote; a null string fails on !! and
                // an unknown name makes valueOf throw IllegalArgumentException.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CommentReportType?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Matches on the value, not the name, and case-sensitively: "hate_speech" gives
         * HATE_SPEECH, while "HATE_SPEECH" or "abuse" gives NOT_EXIST.
         */
        fun fromValue(value: String): CommentReportType {
            return entries.firstOrNull { it.value == value } ?: NOT_EXIST
        }
    }

    override fun titleMapper(): Int = getTypeToTitleResIdMap(this)

    override fun descriptionMapper(): Int = getTypeToDescriptionResIdMap(this)

    override fun value(): String = value

    /**
     * Returns AppealReportType.OTHER for every constant, not just for OTHER.
     */
    override fun otherType(): AppealReportType = AppealReportType.OTHER

    override fun isOtherType(): Boolean {
        return this == OTHER
    }

    private fun getTypeToTitleResIdMap(commentReportType: CommentReportType): Int {
        return when (commentReportType) {
            IDENTITY_ATTACK -> R.string.landazo_core_report_reasons_type_identity_attack_title
            HATE_SPEECH -> R.string.landazo_core_report_reasons_type_hate_speech_title
            INAPPROPRIATE_LANGUAGE -> R.string.landazo_core_report_reasons_type_inappropriate_language_title
            SPAM -> R.string.landazo_core_report_reasons_type_spam_title
            FALSE_INFORMATION -> R.string.landazo_core_report_reasons_type_false_information_title
            SEXUAL_ACTIVITY -> R.string.landazo_core_report_reasons_type_sexual_activity_title
            PROFILE -> R.string.landazo_core_report_reasons_type_profile_title
            OTHER -> R.string.landazo_core_report_reasons_type_other_title
            NOT_EXIST -> R.string.landazo_core_empty_string
        }
    }

    private fun getTypeToDescriptionResIdMap(commentReportType: CommentReportType): Int {
        return when (commentReportType) {
            IDENTITY_ATTACK -> R.string.landazo_core_report_reasons_type_identity_attack_description
            HATE_SPEECH -> R.string.landazo_core_report_reasons_type_hate_speech_description
            INAPPROPRIATE_LANGUAGE -> R.string.landazo_core_report_reasons_type_inappropriate_language_description
            SPAM -> R.string.landazo_core_report_reasons_type_spam_description
            FALSE_INFORMATION -> R.string.landazo_core_report_reasons_type_false_information_description
            SEXUAL_ACTIVITY -> R.string.landazo_core_report_reasons_type_sexual_activity_description
            PROFILE -> R.string.landazo_core_report_reasons_type_profile_description
            // OTHER has a title but no description, so it shares the empty-string resource with
            // NOT_EXIST.
            OTHER -> R.string.landazo_core_empty_string
            NOT_EXIST -> R.string.landazo_core_empty_string
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name rather than value so that valueOf in CREATOR can restore the same constant.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
