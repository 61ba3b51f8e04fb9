/*
 * Holds the host article of a conversation and passes it between components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order.
 */
package landaZo.common.options

import android.os.Parcel
import android.os.Parcelable

/**
 * The host's article the conversation belongs to.
 */
data class Article(
    val url: String,
    val thumbnailUrl: String? = null,
    val title: String? = null,
    val subtitle: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Written in constructor order; CREATOR reads the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = object : Parcelable.Creator<Article> {
            // The four strings are read back in the order they were written. orEmpty keeps url
            // non-null if the parcel holds null in that slot.
            override fun createFromParcel(parcel: Parcel) = Article(
                parcel.readString().orEmpty(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            // Array slots start as null, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<Article?> = arrayOfNulls(size)
        }
    }
}
