/*
 * Holds one comment in a reply tree and moves it between Android components through Parcel. Two
 * comments count as equal when their ids match, while equalsContent compares the state shown on
 * screen. writeToParcel and CREATOR must read and write the fields in the same order, and the
 * parent chain is written recursively. The body properties replies, isViewMoreRepliesType and
 * repliesShownAmount sit outside the constructor, so they are not parcelled and copy() resets them
 * to their defaults.
 */
package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import kotlinx.parcelize.parcelableCreator
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.appenum.CommentType

/**
 * The data class still generates copy and componentN, but equals and hashCode below replace the
 * generated ones.
 */
data class Comment(
    val content: List<Content>,
    var deleted: Boolean,
    var isReported: Boolean = false,
    var hasAppealed: Boolean = false,
    var depth: Int,
    var edited: Boolean,
    var hasNext: Boolean,
    val id: String,
    var offset: Int,
    var parentId: String?,
    var rank: Rank? = null,
    var repliesIds: List<String>?,
    var repliesCount: Int = 0,
    var totalRepliesCount: Int = 0,
    var rootComment: String?,
    var status: CommentStatus,
    val time: Double,
    var userId: String?,
    var writtenAt: Double,
    var isHide: Boolean = false,
    var published: Boolean,
    var parentUserId: String? = null,
    var commentUser: User? = null,
    var parentUserName: String? = null,
    var isNewBlitzComment: Boolean = false,
    var commentType: CommentType = CommentType.TEXT,
    var labels: CommentLabels? = null,
    var strictMode: Boolean = false,
    var parent: Comment? = null
) : Parcelable {

    /**
     * These three hold view state that is kept only in memory; writeToParcel, CREATOR, copy and
     * deepCopy all leave them at their defaults.
     */
    var isViewMoreRepliesType = false
    var repliesShownAmount = 0
    var replies = emptyList<Comment>()

    /**
     * Builds an empty placeholder with only an id set, as used by the marker instances in the
     * companion object.
     */
    constructor(id: String) : this(
        content = emptyList(),
        deleted = false,
        isReported = false,
        hasAppealed = false,
        depth = 0,
        edited = false,
        hasNext = false,
        id = id,
        offset = 0,
        parentId = null,
        rank = null,
        repliesIds = arrayListOf(),
        repliesCount = 0,
        totalRepliesCount = 0,
        rootComment = null,
        status = CommentStatus.UNKNOWN,
        time = 0.0,
        userId = null,
        writtenAt = 0.0,
        isHide = false,
        published = false,
        parentUserId = null,
        commentUser = null,
        parentUserName = null,
        isNewBlitzComment = false,
        commentType = CommentType.TEXT,
        labels = null,
        strictMode = false,
        parent = null
    )

    /**
     * Equality is by id only, so an edited copy of a comment still equals the old one; use
     * equalsContent to detect changed fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Comment

        return id == other.id
    }

    /**
     * Hashes only the id so that it matches equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * For example, id "42" gives "VIEW_MORE_REPLIES_ID_42".
     */
    val viewMoreRepliesId: String
        get() = VIEW_MORE_REPLIES_ID_TITLE + id

    /**
     * all() is true on an empty list, so a comment with no loaded replies reports its replies as
     * hidden.
     */
    fun areRepliesHidden(): Boolean {
        return replies.all(Comment::isHide)
    }

    /**
     * Counts the entries in repliesIds, not repliesCount; a null list gives 0.
     */
    val alreadyLoadedCommentRepliesSize: Int
        get() = repliesIds?.size ?: 0

    fun equalsContent(other: Comment?): Boolean {
        if (other == null) return false
        // Content matches when both lists are empty, or when both are non-empty with the same
        // first text; the short circuit keeps index 0 from being read on an empty list. The
        // replies list is compared with ==, which uses the id-only equals for each element.
        return (content.isEmpty() == other.content.isEmpty() && (content.isEmpty() || content[0].text == other.content[0].text))
            && deleted == other.deleted
            && isReported == other.isReported
            && offset == other.offset
            && hasNext == other.hasNext
            && edited == other.edited
            && (rank?.equalsContent(other.rank) ?: (other.rank == null))
            && repliesCount == other.repliesCount
            && totalRepliesCount == other.totalRepliesCount
            && status == other.status
            && time == other.time
            && isHide == other.isHide
            && published == other.published
            && (commentUser?.equalsContent(other.commentUser) ?: (other.commentUser == null))
            && isNewBlitzComment == other.isNewBlitzComment
            && (labels?.equalsContent(other.labels) ?: (other.labels == null))
            && isViewMoreRepliesType == other.isViewMoreRepliesType
            && repliesShownAmount == other.repliesShownAmount
            && replies == other.replies
    }

    /**
     * True for both a null and an empty parentId.
     */
    inline val isRootComment: Boolean
        get() = parentId.isNullOrEmpty()

    /**
     * When both ids are null this returns true.
     */
    fun isCommentOwner(currentUserId: String?): Boolean {
        return userId == currentUserId
    }

    fun isNotOwnCommentWithModerationStatus(currentUserId: String?): Boolean {
        // && binds tighter than ||, so the !published condition applies only to PENDING and
        // REQUIRE_APPROVAL; BLOCKED and REJECT match whether or not the comment is published.
        return !isCommentOwner(currentUserId) &&
                ((status == CommentStatus.PENDING || status == CommentStatus.REQUIRE_APPROVAL) && !published ||
                        status == CommentStatus.BLOCKED ||
                        status == CommentStatus.REJECT)
    }

    inline fun isMuted(): Boolean = commentUser?.isMuted ?: false

    inline fun isAutoRejected(): Boolean = status == CommentStatus.REJECT

    /**
     * For example, totalRepliesCount 0 with repliesCount 3 gives 3, and totalRepliesCount 7 gives
     * 7.
     */
    inline fun getTotalInnerRepliesCount(): Int {
        return if (totalRepliesCount <= 0) repliesCount else totalRepliesCount
    }

    /**
     * Gives new content and repliesIds lists and copies rank, user and labels, but parent keeps
     * the same reference and the body properties reset to defaults.
     */
    fun deepCopy(): Comment {
        return copy(
            content = content.map { it.copy() },
            rank = rank?.copy(),
            repliesIds = repliesIds?.let { ArrayList(it) },
            commentUser = commentUser?.copy(),
            labels = labels?.copy()
        )
    }

    companion object {
        const val MAX_COMMENT_REPLIES_TO_RETRIEVE = 5
        private const val VIEW_MORE_REPLIES_ID_TITLE = "VIEW_MORE_REPLIES_ID_"

        /**
         * Created lazily once. Its id comes from View.generateViewId, so by the id-based equals it
         * matches only itself.
         */
        val NEXT_PAGE_LOADING_MARKER by lazy {
            Comment(View.generateViewId().toString())
        }

        /**
         * A fixed-id placeholder, equal to any comment whose id is "full_conv_ad_marker".
         */
        val FULL_CONV_AD_MARKER by lazy {
            Comment("full_conv_ad_marker")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Comment> = object : Parcelable.Creator<Comment> {
            // Reads in exactly the order writeToParcel writes. Each nullable object comes after a
            // 0/1 flag, and the enums are rebuilt by name, so valueOf throws
            // IllegalArgumentException on a name it does not know. The parent is read by calling
            // this same creator recursively.
            override fun createFromParcel(parcel: Parcel) = Comment(
                content = List(parcel.readInt()) { Content.CREATOR.createFromParcel(parcel) },
                deleted = parcel.readInt() != 0,
                isReported = parcel.readInt() != 0,
                hasAppealed = parcel.readInt() != 0,
                depth = parcel.readInt(),
                edited = parcel.readInt() != 0,
                hasNext = parcel.readInt() != 0,
                id = parcel.readString()!!,
                offset = parcel.readInt(),
                parentId = parcel.readString(),
                rank = if (parcel.readInt() == 0) null else parcelableCreator<Rank>().createFromParcel(parcel),
                repliesIds = parcel.createStringArrayList(),
                repliesCount = parcel.readInt(),
                totalRepliesCount = parcel.readInt(),
                rootComment = parcel.readString(),
                status = CommentStatus.valueOf(parcel.readString()!!),
                time = parcel.readDouble(),
                userId = parcel.readString(),
                writtenAt = parcel.readDouble(),
                isHide = parcel.readInt() != 0,
                published = parcel.readInt() != 0,
                parentUserId = parcel.readString(),
                commentUser = if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                parentUserName = parcel.readString(),
                isNewBlitzComment = parcel.readInt() != 0,
                commentType = CommentType.valueOf(parcel.readString()!!),
                labels = if (parcel.readInt() == 0) null else CommentLabels.CREATOR.createFromParcel(parcel),
                strictMode = parcel.readInt() != 0,
                parent = if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Comment?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Any field added or moved here must change the same way in CREATOR.createFromParcel, or every
     * later read goes out of step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so that the reader can size the list with List(count).
        dest.writeInt(content.size)
        content.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(if (deleted) 1 else 0)
        dest.writeInt(if (isReported) 1 else 0)
        dest.writeInt(if (hasAppealed) 1 else 0)
        dest.writeInt(depth)
        dest.writeInt(if (edited) 1 else 0)
        dest.writeInt(if (hasNext) 1 else 0)
        dest.writeString(id)
        dest.writeInt(offset)
        dest.writeString(parentId)
        // A flag of 0 means null and 1 means the object follows; CREATOR reads this flag before it
        // decides whether to build a Rank.
        if (rank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rank?.writeToParcel(dest, flags)
        }
        // Parcel writes a null list as -1, which createStringArrayList reads back as null.
        dest.writeStringList(repliesIds)
        dest.writeInt(repliesCount)
        dest.writeInt(totalRepliesCount)
        dest.writeString(rootComment)
        // Written by name rather than ordinal, to pair with valueOf on read.
        dest.writeString(status.name)
        dest.writeDouble(time)
        dest.writeString(userId)
        dest.writeDouble(writtenAt)
        dest.writeInt(if (isHide) 1 else 0)
        dest.writeInt(if (published) 1 else 0)
        dest.writeString(parentUserId)
        if (commentUser == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            commentUser?.writeToParcel(dest, flags)
        }
        dest.writeString(parentUserName)
        dest.writeInt(if (isNewBlitzComment) 1 else 0)
        dest.writeString(commentType.name)
        if (labels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            labels?.writeToParcel(dest, flags)
        }
        dest.writeInt(if (strictMode) 1 else 0)
        // Writes the whole ancestor chain, one nested Comment per level, so parcel size grows with
        // the depth of the chain.
        if (parent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            parent?.writeToParcel(dest, flags)
        }
    }
}
