/*
 * Feeds a RecyclerView from a list of comment view models kept in an async list differ, and maps
 * each comment to one of twenty-two view types. The type depends on marker identity, the hide and
 * view-more flags, moderation status, depth and content type. Creation wraps content holders in
 * image, animation, link-preview or text decorators, and each holder gets a Fields bundle built
 * from the adapter's flags as they stand at that moment. Callers push lists through
 * updateCommentsData or addCommentVMsForPreConversation, and onAddListFinished runs when the
 * differ's batching callback dispatches. Setters for user id, read-only mode and brand color
 * rebind everything only when the value changes.
 */
package landaZo.core.presentation.flow.conversation.adapters

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import landaZo.common.options.ConversationOptions
import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.databinding.LandazoCoreItemCommentBinding
import landaZo.core.databinding.LandazoCoreItemCommentHiddenBinding
import landaZo.core.databinding.LandazoCoreItemConversationAdBinding
import landaZo.core.databinding.LandazoCoreItemHiddenViewBinding
import landaZo.core.databinding.LandazoCoreItemLoaderBinding
import landaZo.core.databinding.LandazoCoreLayoutShowHideRepliesBinding
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.appenum.CommentType
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.TranslationTextOverrides
import landaZo.core.domain.viewmodels.CommentViewModel
import landaZo.core.domain.viewmodels.CommentViewModeling
import landaZo.core.inerfaces.LandaZoErrorHandler
import landaZo.core.presentation.flow.conversation.BatchingCallback
import landaZo.core.presentation.flow.conversation.ConversationDiffUtilCallback
import landaZo.core.presentation.flow.conversation.SpotAsyncListDiffer
import landaZo.core.presentation.flow.conversation.decorators.AnimationContentDecorator
import landaZo.core.presentation.flow.conversation.decorators.ImageContentDecorator
import landaZo.core.presentation.flow.conversation.decorators.PreviewLinkDecorator
import landaZo.core.presentation.flow.conversation.decorators.TextContentDecorator
import landaZo.core.presentation.flow.conversation.viewholders.BaseIndentViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.BaseRemovedViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.BaseViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.DeletedViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.FullConvAdViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.HiddenViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.ImageCommentViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.ImageReplyViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.LinkCommentViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.LinkReplyViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.LoaderViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.MutedViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.RejectedViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.ReportedViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.ShowMoreRepliesViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.TextCommentViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.TextImageCommentViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.TextImageReplyViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.TextLinkCommentViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.TextLinkReplyViewHolder
import landaZo.core.presentation.flow.conversation.viewholders.TextReplyViewHolder
import landaZo.core.view.rankview.VotingData

/**
 * The constructor lambdas are the adapter's only link to outside state. Item actions leave through
 * onItemActionListener, while label config, translation overrides, voting data and the online-dot
 * flag are read through getter lambdas that are handed on to view holders inside Fields.
 */
internal class ConversationAdapter(
    private val onItemActionListener: (commentAction: CommentsAction) -> Unit,
    private val conversationOptions: ConversationOptions,
    private val onAddListFinished: () -> Unit,
    private val errorHandler: LandaZoErrorHandler,
    private val getCommentLabelConfig: (labels: CommentLabels) -> CommentLabelConfig?,
    private val getTranslationTextOverrides: () -> Map<TranslationTextOverrides, String>,
    private val onCloseFullConversationAd: (() -> Unit),
    private val getVotingData: () -> VotingData,
    private val getDisableOnlineDotIndicator: () -> Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Copied into each holder's Fields by createArguments when that holder is created, so the
     * value a holder sees is the one current at its creation.
     */
    private var isReadOnly = false
    /**
     * Passed to FullConvAdViewHolder both at creation and on every bind; setShowFullConvAd redraws
     * only position 0.
     */
    private var showFullConvAd = false
    /**
     * Handed to FullConvAdViewHolder only when that holder is created; changing it later does not
     * by itself redraw anything.
     */
    private var adView: ViewGroup? = null
    /**
     * Set to true by addCommentVMsForPreConversation and never set back to false in this class. It
     * changes view type selection: every reply becomes ITEM_REPLY, and top-level comments other
     * than image or animation types become ITEM_COMMENT.
     */
    private var isPreConversation = false
    /**
     * Holds the current list that getItemCount, getItemViewType, getItemId and binding all read.
     * Lists are submitted asynchronously, and the batching callback's onDispatch calls
     * onAddListFinished once the differ's updates are dispatched.
     */
    private val differ: SpotAsyncListDiffer<CommentViewModeling> =
        SpotAsyncListDiffer(
            this,
            ConversationDiffUtilCallback(),
            object : BatchingCallback() {
                override fun onDispatch() {
                    onAddListFinished()
                }
            },
        )
    private var userId: String? = null
    private var publisherName: String? = null
    private var brandColor: Int? = null
    /**
     * A value of -1 means no row is highlighted; the delayed fade-out step in animateColorChange
     * sets it back to -1.
     */
    private var highlightedIndex = -1
    /**
     * Forwarded to every BaseViewHolder bind; the holder decides whether it applies to the row
     * being bound.
     */
    private var shouldShowBottomSeparatorOfLastComment = false

    init {
        // Stable ids come from getItemId, which hashes each comment's id, so RecyclerView can
        // match rows across list updates by comment rather than by position.
        setHasStableIds(true)
    }

    /**
     * getItemViewType returns these values and onCreateViewHolder switches on them. Any value with
     * no branch there, including ITEM_LOADER (0), falls to the else branch and yields a
     * LoaderViewHolder.
     */
    companion object {
        const val ITEM_LOADER = 0
        const val ITEM_COMMENT = 1
        const val ITEM_REPLY = 2
        const val ITEM_DELETED_COMMENT = 3
        const val ITEM_HIDDEN_COMMENT = 4
        const val ITEM_REPORTED_COMMENT = 5
        const val ITEM_REJECTED_COMMENT = 6
        const val ITEM_COMMENT_WITH_IMAGE = 7
        const val ITEM_COMMENT_WITH_TEXT_AND_IMAGE = 8
        const val ITEM_COMMENT_WITH_ANIMATION = 9
        const val ITEM_COMMENT_WITH_TEXT_AND_ANIMATION = 10
        const val ITEM_REPLY_WITH_IMAGE = 11
        const val ITEM_REPLY_WITH_TEXT_AND_IMAGE = 12
        const val ITEM_REPLY_WITH_ANIMATION = 13
        const val ITEM_REPLY_WITH_TEXT_AND_ANIMATION = 14
        const val ITEM_COMMENT_WITH_LINK = 15
        const val ITEM_COMMENT_WITH_TEXT_AND_LINK = 16
        const val ITEM_REPLY_WITH_LINK = 17
        const val ITEM_REPLY_WITH_TEXT_AND_LINK = 18
        const val ITEM_FULL_CONV_AD = 19
        const val ITEM_MUTED_COMMENT = 20
        const val ITEM_SHOW_MORE_REPLIES = 21
    }

    fun getAdView(): ViewGroup? {
        return adView
    }

    fun setAdView(adView: ViewGroup?) {
        this.adView = adView
    }

    fun getShowFullConvAd(): Boolean {
        return showFullConvAd
    }

    /**
     * Also called by the close callback of the ad holder, so closing the ad clears the flag and
     * redraws row 0 before the outer callback runs.
     */
    fun setShowFullConvAd(value: Boolean) {
        showFullConvAd = value
        notifyItemChanged(0)
    }

    /**
     * Both the next-page loader helpers go through here with isNewRealTimeMessagesAdding set to
     * false; the flag is passed on to the differ unchanged.
     */
    fun updateCommentsData(
        commentVMs: List<CommentViewModeling>,
        isNewRealTimeMessagesAdding: Boolean = false,
    ) {
        differ.submitList(commentVMs, isNewRealTimeMessagesAdding)
    }

    fun addCommentVMsForPreConversation(commentVMs: List<CommentViewModeling>) {
        // The flag is set before the list is submitted, so the view types resolved for the
        // incoming rows already follow the pre-conversation rules.
        isPreConversation = true
        differ.submitList(commentVMs, false, true)
    }

    /**
     * A rebind happens only when the id differs from the stored one. The user id feeds the
     * rejected-comment check in getItemViewType and every BaseViewHolder bind, so every row is
     * redrawn.
     */
    fun setUserId(userId: String) {
        if (userId != this.userId) {
            this.userId = userId
            notifyDataSetChanged()
        }
    }

    fun setReadOnly(isReadOnly: Boolean) {
        if (isReadOnly != this.isReadOnly) {
            this.isReadOnly = isReadOnly
            notifyDataSetChanged()
        }
    }

    /**
     * The stored value starts as null, so the first call always rebinds. Later calls rebind only
     * when the color differs. The color reaches holders through Fields, bind arguments and the
     * highlight tint.
     */
    fun setBrandColor(brandColor: Int) {
        if (this.brandColor == null || brandColor != this.brandColor) {
            this.brandColor = brandColor
            notifyDataSetChanged()
        }
    }

    /**
     * Stores the name without notifying the list, so no row is redrawn by this call.
     */
    fun setPublisherName(publisherName: String?) {
        this.publisherName = publisherName
    }

    /**
     * Decorators stack from the inside out. A media decorator wraps the holder, and for
     * text-and-media types the text decorator wraps that result, so the text decorator is
     * outermost. For example, ITEM_REPLY_WITH_TEXT_AND_IMAGE (12) yields
     * TextContentDecorator(ImageContentDecorator(TextImageReplyViewHolder)). Plain comments and
     * replies get only the text decorator, and media-only types get only their media decorator.
     * Comment and reply holders inflate the same comment layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        with(LayoutInflater.from(parent.context)) {
            return when (viewType) {
                ITEM_COMMENT ->
                    TextCommentViewHolder(
                        LandazoCoreItemCommentBinding.inflate(this, parent, false),
                        createArguments(),
                    ).createTextDecorator()
                ITEM_REPLY ->
                    TextReplyViewHolder(
                        LandazoCoreItemCommentBinding.inflate(this, parent, false),
                        createArguments(),
                    ).createTextDecorator()
                ITEM_DELETED_COMMENT ->
                    DeletedViewHolder(
                        LandazoCoreItemCommentHiddenBinding.inflate(this, parent, false),
                        createArguments(),
                    )
                ITEM_HIDDEN_COMMENT ->
                    HiddenViewHolder(
                        LandazoCoreItemHiddenViewBinding.inflate(this, parent, false),
                    )
                ITEM_REPORTED_COMMENT ->
                    ReportedViewHolder(
                        LandazoCoreItemCommentHiddenBinding.inflate(this, parent, false),
                        createArguments(),
                    )
                ITEM_REJECTED_COMMENT ->
                    RejectedViewHolder(
                        LandazoCoreItemCommentHiddenBinding.inflate(this, parent, false),
                        createArguments(),
                    )
                ITEM_COMMENT_WITH_IMAGE ->
                    ImageContentDecorator(
                        ImageCommentViewHolder(
                            LandazoCoreItemCommentBinding.inflate(this, parent, false),
                            createArguments(),
                        ),
                    )
                ITEM_COMMENT_WITH_TEXT_AND_IMAGE ->
                    TextImageCommentViewHolder(
                        LandazoCoreItemCommentBinding.inflate(this, parent, false),
                        createArguments(),
                    ).let {
                        ImageContentDecorator(it).createTextDecorator()
                    }
                ITEM_COMMENT_WITH_ANIMATION ->
                    AnimationContentDecorator(
                        ImageCommentViewHolder(
                            LandazoCoreItemCommentBinding.inflate(this, parent, false),
                            createArguments(),
                        ),
                    )
                ITEM_COMMENT_WITH_TEXT_AND_ANIMATION ->
                    TextImageCommentViewHolder(
                        LandazoCoreItemCommentBinding.inflate(this, parent, false),
                        createArguments(),
                    ).let {
                        AnimationContentDecorator(it).createTextDecorator()
                    }
                ITEM_REPLY_WITH_IMAGE ->
                    ImageContentDecorator(
                        ImageReplyViewHolder(
                            LandazoCoreItemCommentBinding.inflate(this, parent, false),
                            createArguments(),
                        ),
                    )
                ITEM_REPLY_WITH_TEXT_AND_IMAGE ->
                    TextImageReplyViewHolder(
                        LandazoCoreItemCommentBinding.inflate(this, parent, false),
                        createArguments(),
                    ).let {
                        ImageContentDecorator(it).createTextDecorator()
                    }
                ITEM_REPLY_WITH_ANIMATION ->
                    AnimationContentDecorator(
                        ImageReplyViewHolder(
                            LandazoCoreItemCommentBinding.inflate(this, parent, false),
                            createArguments(),
                        ),
                    )
                ITEM_REPLY_WITH_TEXT_AND_ANIMATION ->
                    TextImageReplyViewHolder(
                        LandazoCoreItemCommentBinding.inflate(this, parent, false),
                        createArguments(),
                    ).let {
                        AnimationContentDecorator(it).createTextDecorator()
                    }
                ITEM_COMMENT_WITH_LINK ->
                    PreviewLinkDecorator(
                        LinkCommentViewHolder(
                            LandazoCoreItemCommentBinding.inflate(this, parent, false),
                            createArguments(),
                        ),
                    )
                ITEM_COMMENT_WITH_TEXT_AND_LINK ->
                    TextLinkCommentViewHolder(
                        LandazoCoreItemCommentBinding.inflate(this, parent, false),
                        createArguments(),
                    ).let {
                        PreviewLinkDecorator(it).createTextDecorator()
                    }
                ITEM_REPLY_WITH_LINK ->
                    PreviewLinkDecorator(
                        LinkReplyViewHolder(
                            LandazoCoreItemCommentBinding.inflate(this, parent, false),
                            createArguments(),
                        ),
                    )
                ITEM_REPLY_WITH_TEXT_AND_LINK ->
                    TextLinkReplyViewHolder(
                        LandazoCoreItemCommentBinding.inflate(this, parent, false),
                        createArguments(),
                    ).let {
                        PreviewLinkDecorator(it).createTextDecorator()
                    }
                // The ad holder receives the current showFullConvAd and adView at creation. Its
                // close callback hides the ad locally first, then notifies the caller.
                ITEM_FULL_CONV_AD ->
                    FullConvAdViewHolder(
                        LandazoCoreItemConversationAdBinding.inflate(this, parent, false),
                        showFullConvAd,
                        adView,
                        {
                            setShowFullConvAd(false)
                            onCloseFullConversationAd.invoke()
                        },
                    )
                ITEM_MUTED_COMMENT ->
                    MutedViewHolder(
                        LandazoCoreItemCommentHiddenBinding.inflate(this, parent, false),
                        createArguments(),
                    )
                // Unlike the comment holders, this one gets conversationOptions and the action
                // listener directly rather than through a Fields bundle.
                ITEM_SHOW_MORE_REPLIES ->
                    ShowMoreRepliesViewHolder(
                        LandazoCoreLayoutShowHideRepliesBinding.inflate(this, parent, false),
                        conversationOptions,
                        onItemActionListener,
                    )
                else ->
                    LoaderViewHolder(LandazoCoreItemLoaderBinding.inflate(this, parent, false))
            }
        }
    }

    /**
     * Booleans, options and brand color are captured by value at call time. getList and
     * getItemCount are lambdas, so holders read the differ's list and the item count as they are
     * when the lambda runs, not as they were at creation.
     */
    private fun createArguments() =
        BaseViewHolder.Fields(
            isReadOnly = isReadOnly,
            onItemActionListener = onItemActionListener,
            getCommentLabelConfig = getCommentLabelConfig,
            getDisableOnlineDotIndicator = getDisableOnlineDotIndicator,
            getTranslationTextOverrides = getTranslationTextOverrides,
            getVotingData = getVotingData,
            conversationOptions = conversationOptions,
            isPreConversation = isPreConversation,
            brandColor = brandColor,
            getList = { differ.currentList },
            getItemCount = { itemCount },
        )

    /**
     * Wraps the receiver holder in a TextContentDecorator that reports through the adapter's
     * errorHandler.
     */
    private fun BaseViewHolder.createTextDecorator() =
        TextContentDecorator(
            delegate = this@createTextDecorator,
            errorHandler = errorHandler,
        )

    /**
     * The first matching branch wins, so the order is significant. Marker identity (===) is tested
     * first, then hidden, view-more, deleted, reported, muted and rejected, and only then content
     * type by depth. For example, a depth-1 IMAGE reply gives ITEM_REPLY in pre-conversation but
     * ITEM_REPLY_WITH_IMAGE (11) otherwise. A top-level LINK_PREVIEW comment in pre-conversation
     * gives ITEM_COMMENT, and a top-level IMAGE comment gives ITEM_COMMENT_WITH_IMAGE (7) in both
     * modes. A position outside the list gives ITEM_LOADER.
     */
    override fun getItemViewType(position: Int): Int {
        val index = getItemIndex(position)
        if (index >= differ.currentList.size || index < 0) return ITEM_LOADER
        val commentVM = this.differ.currentList[index]
        val currentComment = commentVM.outputs.comment
        val contentType = currentComment.commentType
        val status = currentComment.status
        val isTopLevelComment = currentComment.depth == 0
        val isReply = currentComment.depth > 0
        val isPreConversation = isPreConversation
        return when {
            currentComment === Comment.FULL_CONV_AD_MARKER -> {
                ITEM_FULL_CONV_AD
            }

            currentComment === Comment.NEXT_PAGE_LOADING_MARKER -> {
                ITEM_LOADER
            }

            currentComment.isHide -> {
                ITEM_HIDDEN_COMMENT
            }
            currentComment.isViewMoreRepliesType -> {
                ITEM_SHOW_MORE_REPLIES
            }
            // Both the deleted flag and DELETED status are needed. A deleted comment with BLOCKED
            // or REJECT status goes on to the later checks instead.
            currentComment.deleted == true &&
                (status == CommentStatus.DELETED) -> {
                ITEM_DELETED_COMMENT
            }

            currentComment.isReported -> {
                ITEM_REPORTED_COMMENT
            }

            currentComment.isMuted() -> {
                ITEM_MUTED_COMMENT
            }

            // Only viewers who do not own the comment see it as rejected. The owner's own
            // unpublished blocked or rejected comment falls through to the content-type branches
            // and renders normally.
            !currentComment.isCommentOwner(userId) &&
                currentComment.deleted == true &&
                currentComment.published != true &&
                (status == CommentStatus.BLOCKED || status == CommentStatus.REJECT)
            -> {
                ITEM_REJECTED_COMMENT
            }

            (isPreConversation && isReply) || (
                !isPreConversation &&
                    isReply &&
                    contentType == CommentType.TEXT
            )
            -> {
                ITEM_REPLY
            }

            !isPreConversation &&
                isReply &&
                contentType == CommentType.IMAGE
            -> {
                ITEM_REPLY_WITH_IMAGE
            }

            !isPreConversation &&
                isReply &&
                contentType == CommentType.TEXT_AND_IMAGE
            -> {
                ITEM_REPLY_WITH_TEXT_AND_IMAGE
            }

            !isPreConversation &&
                isReply &&
                contentType == CommentType.ANIMATION
            -> {
                ITEM_REPLY_WITH_ANIMATION
            }

            !isPreConversation &&
                isReply &&
                contentType == CommentType.TEXT_AND_ANIMATION
            -> {
                ITEM_REPLY_WITH_TEXT_AND_ANIMATION
            }

            !isPreConversation &&
                isReply &&
                contentType == CommentType.LINK_PREVIEW
            -> {
                ITEM_REPLY_WITH_LINK
            }

            !isPreConversation &&
                isReply &&
                contentType == CommentType.TEXT_AND_LINK_PREVIEW
            -> {
                ITEM_REPLY_WITH_TEXT_AND_LINK
            }

            (isPreConversation && isTopLevelComment) &&
                (
                    contentType != CommentType.ANIMATION &&
                        contentType != CommentType.TEXT_AND_ANIMATION &&
                        contentType != CommentType.IMAGE &&
                        contentType != CommentType.TEXT_AND_IMAGE
                ) ||
                ((!isPreConversation && isTopLevelComment) && contentType == CommentType.TEXT)
            -> {
                ITEM_COMMENT
            }

            isTopLevelComment &&
                contentType == CommentType.IMAGE
            -> {
                ITEM_COMMENT_WITH_IMAGE
            }

            isTopLevelComment &&
                contentType == CommentType.TEXT_AND_IMAGE
            -> {
                ITEM_COMMENT_WITH_TEXT_AND_IMAGE
            }

            isTopLevelComment &&
                contentType == CommentType.ANIMATION
            -> {
                ITEM_COMMENT_WITH_ANIMATION
            }

            isTopLevelComment &&
                contentType == CommentType.TEXT_AND_ANIMATION
            -> {
                ITEM_COMMENT_WITH_TEXT_AND_ANIMATION
            }

            !isPreConversation &&
                isTopLevelComment &&
                contentType == CommentType.LINK_PREVIEW
            -> {
                ITEM_COMMENT_WITH_LINK
            }

            !isPreConversation &&
                isTopLevelComment &&
                contentType == CommentType.TEXT_AND_LINK_PREVIEW
            -> {
                ITEM_COMMENT_WITH_TEXT_AND_LINK
            }

            else -> {
                ITEM_COMMENT
            }
        }
    }

    /**
     * Loader and ad markers are list entries too, so they are counted like comments.
     */
    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Branches are tried in order, so BaseRemovedViewHolder is matched before BaseViewHolder.
        // The non-null assertions on getItem hold for any position that is not negative.
        when (holder) {
            is BaseRemovedViewHolder -> {
                holder.bind(
                    BaseRemovedViewHolder.BindArguments(
                        commentVM = getItem(position)!!,
                        position = position,
                        isPreConversation = isPreConversation,
                        brandColor = brandColor,
                    ),
                )
            }

            is BaseViewHolder -> {
                holder.bind(
                    BaseViewHolder.BindArguments(
                        userId = userId,
                        commentVM = getItem(position)!!,
                        position = position,
                        isPreConversation = isPreConversation,
                        brandColor = brandColor,
                        shouldShowBottomSeparatorOfLastComment = shouldShowBottomSeparatorOfLastComment,
                    ),
                )
            }

            is LoaderViewHolder -> {
                holder.bind(brandColor = brandColor)
            }

            is FullConvAdViewHolder -> {
                holder.bind(showFullConvAd)
            }

            is ShowMoreRepliesViewHolder -> {
                holder.bind(
                    isPreConversation = isPreConversation,
                    brandColor = brandColor,
                    commentVM = getItem(position),
                    onItemActionListener = onItemActionListener,
                )
            }
        }

        // The tint is the brand color with alpha 255 × 0.2 = 51. With no brand color set,
        // setAlphaComponent(0, 51) gives 0x33000000, a translucent black.
        if (position == highlightedIndex) {
            animateColorChange(
                holder.itemView,
                ColorUtils.setAlphaComponent(brandColor ?: 0, (255 * 0.2).toInt()),
            )
        }
    }

    /**
     * The start color is the current background if it is a ColorDrawable, otherwise 0. The
     * background fades to the target over 500 ms and is held, then fades back to transparent over
     * 500 ms starting 1000 ms after the first fade began. The full pulse takes about 1500 ms. If
     * the background already equals the target, nothing runs and highlightedIndex is not reset
     * here.
     */
    private fun animateColorChange(
        view: View,
        targetColor: Int,
    ) {
        val fromColor = (view.background as? ColorDrawable)?.color ?: 0
        if (fromColor != targetColor) {
            val colorAnimation =
                ObjectAnimator
                    .ofObject(
                        view,
                        "backgroundColor",
                        ArgbEvaluator(),
                        fromColor,
                        targetColor,
                    ).apply {
                        duration = 500
                    }
            colorAnimation.start()

            // highlightedIndex stays set until this runnable fires, so a rebind of that position
            // during the hold calls this method again. Because the background then already equals
            // the target, that extra call does nothing.
            Handler(Looper.getMainLooper()).postDelayed({
                val colorAnimation =
                    ObjectAnimator
                        .ofObject(
                            view,
                            "backgroundColor",
                            ArgbEvaluator(),
                            targetColor,
                            Color.TRANSPARENT,
                        ).apply {
                            duration = 500
                        }
                colorAnimation.start()
                highlightedIndex = -1
            }, 1000) // Delay  for 1 second
        }
    }

    /**
     * A negative index maps to id 0. Otherwise the id is the hash code of the comment id widened
     * to Long, which matches the stable-id mode turned on in init.
     */
    override fun getItemId(position: Int): Long {
        val index = getItemIndex(position)
        if (index < 0) return 0
        return this.differ.currentList[index].outputs.comment.id
            .hashCode()
            .toLong()
    }

    /**
     * Returns null only for a negative index; onBindViewHolder asserts non-null for every holder
     * type except ShowMoreRepliesViewHolder.
     */
    private fun getItem(position: Int): CommentViewModeling? {
        val index = getItemIndex(position)
        if (index < 0) return null
        return this.differ.currentList[index]
    }

    /**
     * A new view model wrapping the marker is appended at the end of the list. The presence check
     * compares comments, so repeated calls add at most one loader.
     */
    fun showNextPageLoader() {
        if (!isCommentInList(Comment.NEXT_PAGE_LOADING_MARKER)) {
            updateCommentsData(this.differ.currentList + CommentViewModel(Comment.NEXT_PAGE_LOADING_MARKER), false)
        }
    }

    fun hideNextPageLoader() {
        if (isCommentInList(Comment.NEXT_PAGE_LOADING_MARKER)) {
            // The list minus operator drops the first element equal to the fresh CommentViewModel,
            // so the loader row is removed only if CommentViewModel equality matches the one that
            // was added.
            updateCommentsData(this.differ.currentList - CommentViewModel(Comment.NEXT_PAGE_LOADING_MARKER), false)
        }
    }

    /**
     * The index is used directly as an adapter position, because getItemIndex maps positions to
     * list indices unchanged.
     */
    fun highlightCell(index: Int) {
        highlightedIndex = index
        notifyItemChanged(index)
    }

    /**
     * Compares comments with ==, while getItemViewType recognises the markers by identity with
     * ===.
     */
    private fun isCommentInList(comment: Comment) = this.differ.currentList.any { it.outputs.comment == comment }

    /**
     * Every position-to-list lookup goes through this identity mapping, so positions and list
     * indices are the same.
     */
    private fun getItemIndex(position: Int): Int = position

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Only BaseViewHolder rows get clearAnimation before the default detach handling runs.
        if (holder is BaseViewHolder) {
            holder.clearAnimation()
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Only the last row is rebound here. Other rows receive the new flag whenever they are next
     * bound.
     */
    fun showBottomSeperatorForLastComment(shouldShow: Boolean) {
        shouldShowBottomSeparatorOfLastComment = shouldShow
        notifyItemChanged(itemCount - 1)
    }
}
