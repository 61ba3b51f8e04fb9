/*
 * A comment part that moves between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel mirror each other: every field is written and read back in one fixed
 * order, strings with writeString/readString, nullable Ints with writeValue/readValue, and the
 * mention offsets as a counted run of ints. Adding, removing or reordering a field means changing
 * both methods the same way, or every later field reads the wrong bytes.
 */
package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import landaZo.core.domain.appenum.ContentType

/**
 * One part of a comment; [type] says which of the other fields are set. [indexes] are the
 * start/end offsets of a mention in the comment text.
 */
data class Content(
    val type: ContentType,
    val id: String? = null,
    val text: String? = null,
    val imageId: String? = null,
    val url: String? = null,
    val previewUrl: String? = null,
    val originalUrl: String? = null,
    val originalWidth: Int? = null,
    val originalHeight: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val domain: String? = null,
    val userId: String? = null,
    val displayName: String? = null,
    val indexes: List<Pair<Int, Int>>? = null,
    val thumbnailUrl: String? = null,
    val thumbnailWidth: Int? = null,
    val thumbnailHeight: Int? = null
) : Parcelable {

    /**
     * No file descriptors or other special objects are written, so the flags are zero.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the enum's name is stored; createFromParcel turns it back with valueOf, so writer
        // and reader must share the same ContentType constant names.
        dest.writeString(type.name)
        dest.writeString(id)
        dest.writeString(text)
        dest.writeString(imageId)
        dest.writeString(url)
        dest.writeString(previewUrl)
        dest.writeString(originalUrl)
        // writeValue tags the value with its type, so a null width reads back as null rather than
        // 0.
        dest.writeValue(originalWidth)
        dest.writeValue(originalHeight)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(domain)
        dest.writeString(userId)
        dest.writeString(displayName)
        // -1 marks a null list; otherwise the count, then each pair's two ints.
        dest.writeInt(indexes?.size ?: -1)
        // Each pair is written first then second, and the reader builds pairs in the same order:
        // [(3, 8)] writes 1, 3, 8, and an empty list writes 0 and reads back as empty, not null.
        indexes?.forEach { (first, second) ->
            dest.writeInt(first)
            dest.writeInt(second)
        }
        dest.writeString(thumbnailUrl)
        dest.writeValue(thumbnailWidth)
        dest.writeValue(thumbnailHeight)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Content> = object : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                val loader = Content::class.java.classLoader
                // Reads in exactly the writeToParcel order; the type string is forced non-null
                // with !!, and valueOf throws on a name with no matching ContentType.
                return Content(
                    type = ContentType.valueOf(parcel.readString()!!),
                    id = parcel.readString(),
                    text = parcel.readString(),
                    imageId = parcel.readString(),
                    url = parcel.readString(),
                    previewUrl = parcel.readString(),
                    originalUrl = parcel.readString(),
                    originalWidth = parcel.readValue(loader) as Int?,
                    originalHeight = parcel.readValue(loader) as Int?,
                    title = parcel.readString(),
                    description = parcel.readString(),
                    domain = parcel.readString(),
                    userId = parcel.readString(),
                    displayName = parcel.readString(),
                    indexes = parcel.readInt().let { size ->
                        if (size < 0) null else List(size) { parcel.readInt() to parcel.readInt() }
                    },
                    thumbnailUrl = parcel.readString(),
                    thumbnailWidth = parcel.readValue(loader) as Int?,
                    thumbnailHeight = parcel.readValue(loader) as Int?
                )
            }

            // An array for the platform to fill, of the requested size and initially all nulls.
            override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
        }
    }
}
