/*
 * Carries an edit request for a message between Android components as a Parcelable: optional
 * labels, a list of content parts and the message id. writeToParcel writes a presence flag, then
 * the labels, then a count followed by each content item, then the id. The private constructor
 * reads them back in exactly that order, so any change to one side must be mirrored in the other.
 */
package landaZo.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.Content

internal data class EditCommentInfo(
    val labels: CommentLabels? = null,
    val content: List<Content>,
    val messageId: String
): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.run {
            // A 0 flag means no labels were written. Any other value means a CommentLabels record
            // follows.
            if (readInt() == 0) {
                null
            } else {
                CommentLabels.CREATOR.createFromParcel(this)
            }
        },
        mutableListOf<Content>().apply {
            repeat(parcel.readInt()) {
                add(Content.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (labels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            labels.writeToParcel(parcel, flags)
        }
        parcel.run {
            writeInt(content.size)
            content.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(messageId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditCommentInfo> {
        override fun createFromParcel(parcel: Parcel): EditCommentInfo {
            return EditCommentInfo(parcel)
        }

        override fun newArray(size: Int): Array<EditCommentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
