/*
 * Lists the reasons a rejected comment can be appealed with, each pairing a wire value with one
 * string resource, parcelled by constant name and mapped back from wire values by fromValue.
 */
package landaZo.core.presentation.flow.reportreasons.screens.submit.reporttype

import android.os.Parcel
import android.os.Parcelable
import landaZo.core.R
import landaZo.core.presentation.flow.reportreasons.models.ReportType

/**
 * The reasons of an appeal of a rejected comment; value is the wire value, NOT_EXIST stands for an unknown one.
 */
internal enum class AppealReportType(private val value: String, private val text: Int) : ReportType {
    COMMENT_FOLLOWS_GUIDELINES("comment_follows_guidelines", R.string.landazo_core_appeal_reasons_comment_follows_guidelines_description),
    DISAGREE_GUIDELINES("disagree_guidelines", R.string.landazo_core_appeal_reasons_disagree_guidelines_description),
    DONT_UNDERSTAND_GUIDELINES("dont_understand_guidelines", R.string.landazo_core_appeal_reasons_dont_understand_guidelines_description),
    MISUNDERSTANDING("misunderstanding", R.string.landazo_core_appeal_reasons_misunderstanding_description),
    OTHER("other", R.string.landazo_core_appeal_reasons_other_description),
    NOT_EXIST("", R.string.landazo_core_empty_string);

    /**
     * Title and description share one resource, so appeal rows show the same text in either place.
     */
    override fun titleMapper(): Int = text

    override fun descriptionMapper(): Int = text

    override fun value(): String = value

    override fun otherType(): AppealReportType = OTHER

    override fun isOtherType(): Boolean = this == OTHER

    override fun describeContents(): Int = 0

    /**
     * Only the constant name is written, and createFromParcel restores it with valueOf, which
     * throws if no constant has that name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppealReportType> = object : Parcelable.Creator<AppealReportType> {
            override fun createFromParcel(parcel: Parcel): AppealReportType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<AppealReportType?> = arrayOfNulls(size)
        }

        /**
         * Returns the first constant whose wire value matches; any other value gives NOT_EXIST
         * instead of an exception.
         */
        fun fromValue(value: String): AppealReportType = entries.firstOrNull { it.value == value } ?: NOT_EXIST
    }
}
