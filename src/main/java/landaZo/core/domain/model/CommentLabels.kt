/*
 * Carries a label section and its chosen ids through Android Parcels; createFromParcel must read
 * section then ids, the order writeToParcel writes them.
 */
package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CommentLabels(
    val section: String?,
    val ids: List<String>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(section)
        parcel.writeStringList(ids)
    }

    /**
     * Compares section and ids; a null argument gives false.
     */
    fun equalsContent(other: CommentLabels?): Boolean {
        return if (other == null) false else section == other.section && ids == other.ids
    }

    /**
     * Named CREATOR so Android can rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CommentLabels> {
        override fun createFromParcel(parcel: Parcel): CommentLabels =
            CommentLabels(
                section = parcel.readString(),
                ids = parcel.createStringArrayList()
            )

        override fun newArray(size: Int): Array<CommentLabels?> = arrayOfNulls(size)
    }
}
