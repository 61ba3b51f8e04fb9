/*
 * Carries a report or appeal reason between screens as a Parcelable; the checked flag sits outside
 * the constructor, so it is parcelled by hand after the two constructor fields.
 */
package landaZo.core.presentation.flow.reportreasons.models

import android.os.Parcel
import android.os.Parcelable

/**
 * One reason of the report or appeal list, whether it asks for extra text, and whether it is the one chosen.
 */
internal data class ReportReason(
    val reportType: ReportType,
    val requiredAdditionalInfo: Boolean
) : Parcelable {

    /**
     * Being outside the constructor, checked is ignored by equals, hashCode and copy.
     */
    var checked: Boolean = false

    val isChecked: Boolean
        get() = checked

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(reportType, flags)
        parcel.writeInt(if (requiredAdditionalInfo) 1 else 0)
        parcel.writeInt(if (checked) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportReason> = object : Parcelable.Creator<ReportReason> {
            // Reads in the order writeToParcel writes (type, extra-text flag, then checked), with
            // checked set after construction.
            override fun createFromParcel(parcel: Parcel): ReportReason =
                ReportReason(
                    parcel.readParcelable<ReportType>(ReportType::class.java.classLoader)!!,
                    parcel.readInt() == 1
                ).apply { checked = parcel.readInt() == 1 }

            override fun newArray(size: Int): Array<ReportReason?> = arrayOfNulls(size)
        }
    }
}
