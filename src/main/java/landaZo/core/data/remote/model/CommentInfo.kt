/*
 * Three Parcelable argument holders for comment screens, each writing its fields to a Parcel by
 * hand and reading them back through a CREATOR companion. Parcel is positional, so the read order
 * in createFromParcel must match the write order in writeToParcel exactly. Non-null String fields
 * are restored with orEmpty(), turning a null read into an empty string, while nullable fields
 * keep null.
 */
package landaZo.core.data.remote.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The article a new comment is written under, shown in the creation screen's header.
 */
internal data class CreateCommentInfo(
    val articleTitle: String?,
    val articleImageUrl: String?
) : Parcelable {

    /**
     * Title is written before the image URL, and createFromParcel reads them in that order;
     * swapping either side swaps the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articleTitle)
        parcel.writeString(articleImageUrl)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the outer class gets the static CREATOR field that Android's Parcelable
     * contract looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CreateCommentInfo> {
        override fun createFromParcel(parcel: Parcel): CreateCommentInfo =
            CreateCommentInfo(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<CreateCommentInfo?> = arrayOfNulls(size)
    }
}

/**
 * What a reply answers: the thread it goes in (parentId), the comment it quotes (replyToId, set
 * for a reply to a reply) and how deep it sits.
 */
internal data class ReplyCommentInfo(
    val parentId: String,
    val conversationId: String,
    val commentCreatorName: String,
    val replyMessage: String,
    val replyToId: String?,
    val commentLevel: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentId)
        parcel.writeString(conversationId)
        parcel.writeString(commentCreatorName)
        parcel.writeString(replyMessage)
        parcel.writeString(replyToId)
        parcel.writeInt(commentLevel)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReplyCommentInfo> {
        /**
         * Example: replyToId null and commentLevel 2 come back as null and 2, since the fifth
         * string is read without orEmpty and the int is read last, matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ReplyCommentInfo =
            ReplyCommentInfo(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readString(),
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<ReplyCommentInfo?> = arrayOfNulls(size)
    }
}

internal data class ReportReasonsInfo(
    val messageId: String,
    val parentId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageId)
        parcel.writeString(parentId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReportReasonsInfo> {
        override fun createFromParcel(parcel: Parcel): ReportReasonsInfo =
            ReportReasonsInfo(parcel.readString().orEmpty(), parcel.readString())

        override fun newArray(size: Int): Array<ReportReasonsInfo?> = arrayOfNulls(size)
    }
}
