/*
 * Carries the comment-screen inputs through an Intent and into the fragment as BaseArgs, with
 * hand-written Parcelable code. writeToParcel and the Parcel constructor must use the same order:
 * postId, options, the action's enum name, then for each of the three optional infos a presence
 * int followed by its body, then isThread as an int.
 */
package landaZo.core.presentation.flow.comment

import android.os.Parcel
import android.os.Parcelable
import landaZo.common.options.ConversationOptions
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.sample.ui.base.BaseArgs

internal data class CommentCreationArguments(
    override val postId: String,
    override val conversationOptions: ConversationOptions,
    val userAction: UserActionEventType,
    val createCommentInfo: CreateCommentInfo? = null,
    val replyCommentInfo: ReplyCommentInfo? = null,
    val editCommentInfo: EditCommentInfo? = null,
    val isThread: Boolean = false
) : BaseArgs, Parcelable {
    /**
     * Each read follows the order used in writeToParcel. A null postId or options throws at the
     * non-null assertion, and an unknown action name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(CommentCreationArguments::class.java.classLoader)!!,
        UserActionEventType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) {
            null
        } else {
            CreateCommentInfo.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            ReplyCommentInfo.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            EditCommentInfo.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postId)
        parcel.writeParcelable(conversationOptions, flags)
        // Stored by name, so renaming a UserActionEventType constant makes valueOf fail when the
        // parcel is read.
        parcel.writeString(userAction.name)
        if (createCommentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            createCommentInfo.writeToParcel(parcel, flags)
        }
        if (replyCommentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            replyCommentInfo.writeToParcel(parcel, flags)
        }
        if (editCommentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            editCommentInfo.writeToParcel(parcel, flags)
        }
        // Written last to match the final read in the Parcel constructor.
        parcel.writeInt(if (isThread) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a static CREATOR. Naming the companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<CommentCreationArguments> {
        override fun createFromParcel(parcel: Parcel): CommentCreationArguments {
            return CommentCreationArguments(parcel)
        }

        override fun newArray(size: Int): Array<CommentCreationArguments?> {
            return arrayOfNulls(size)
        }
    }
}
