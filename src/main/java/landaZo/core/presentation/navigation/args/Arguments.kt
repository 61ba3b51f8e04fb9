/*
 * Bundles the navigation arguments for a conversation screen into a Parcelable so they can be
 * passed between Android components. These are a post id, conversation options and optional
 * action, comment, count and filter-tab data. writeToParcel writes the fields in a fixed order,
 * and the parcel constructor, reached through CREATOR, reads them back in exactly that order, so
 * the two must always change together.
 */
package landaZo.core.presentation.navigation.args

import android.os.Parcel
import android.os.Parcelable
import landaZo.common.options.ConversationOptions
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.ReportReasonsInfo
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.model.Comment
import landaZo.core.sample.ui.base.BaseArgs

/**
 * Only postId and conversationOptions are required; every other field defaults to null or false,
 * so callers set just what a given screen needs, and as a data class its equality and copy cover
 * all thirteen properties.
 */
internal data class Arguments(
    override val postId: String,
    override val conversationOptions: ConversationOptions,
    val userActionType: UserActionEventType? = null,
    val comment: Comment? = null,
    val createCommentInfo: CreateCommentInfo? = null,
    val replyCommentInfo: ReplyCommentInfo? = null,
    val editCommentInfo: EditCommentInfo? = null,
    val reportReasonsInfo: ReportReasonsInfo? = null,
    val totalMessageCount: Int? = null,
    val openedByPublisher: Boolean = false,
    val threadCommentId: String? = null,
    val filterTabs: List<Tab>? = null,
    val selectedFilterTab: Tab.ConversationFilter? = null
) : BaseArgs, Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(Arguments::class.java.classLoader)!!,
        parcel.readInt().let { if (it == 0) null else UserActionEventType.valueOf(parcel.readString()!!) },
        parcel.readInt().let { if (it == 0) null else Comment.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else CreateCommentInfo.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else ReplyCommentInfo.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else EditCommentInfo.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else ReportReasonsInfo.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { it != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else (0 until parcel.readInt()).map { parcel.readParcelable<Tab>(Arguments::class.java.classLoader)!! } },
        parcel.readInt().let { if (it == 0) null else Tab.ConversationFilter.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Returning 0 marks the parcel as holding no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Each write here matches one read in the parcel constructor; adding, removing or reordering a
     * field on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postId)
        parcel.writeParcelable(conversationOptions, flags)
        // The enum is stored by name and rebuilt with valueOf, which throws if the name matches no
        // constant.
        userActionType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        // Nested objects are written inline with their own writeToParcel and read through each
        // type's CREATOR, so no class name is stored and the reader must know the exact type.
        comment?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        createCommentInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        replyCommentInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        editCommentInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        reportReasonsInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // For example, 42 is written as the ints 1 then 42, while null is a single 0.
        totalMessageCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (openedByPublisher) 1 else 0)
        // No presence flag is needed because writeString and readString carry null themselves.
        parcel.writeString(threadCommentId)
        filterTabs?.let {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many to read; two tabs
            // give 1, 2, tab, tab.
            parcel.writeInt(it.size)
            // writeParcelable records each tab's concrete class, which the reader resolves with
            // this class's loader.
            it.map { tab -> parcel.writeParcelable(tab, flags) }
        } ?: parcel.writeInt(0)
        selectedFilterTab?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /**
     * Android looks up this CREATOR to rebuild Arguments, and createFromParcel delegates to the
     * parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Arguments> {
        override fun createFromParcel(parcel: Parcel): Arguments {
            return Arguments(parcel)
        }

        override fun newArray(size: Int): Array<Arguments?> {
            return arrayOfNulls(size)
        }
    }
}
