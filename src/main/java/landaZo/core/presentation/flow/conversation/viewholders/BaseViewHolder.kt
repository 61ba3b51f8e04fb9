package landaZo.core.presentation.flow.conversation.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

import landaZo.common.lang.isNonEmpty
import landaZo.common.options.ConversationOptions
import landaZo.core.R
import landaZo.core.data.cache.model.CommentsAction
import landaZo.core.databinding.LandazoCoreDisabledOverlayBinding
import landaZo.core.databinding.LandazoCoreItemCommentFooterBinding
import landaZo.core.databinding.LandazoCoreItemCommentModerationStatusBinding
import landaZo.core.databinding.LandazoCoreItemCommentUserBinding
import landaZo.core.databinding.LandazoCoreLayoutShowHideRepliesBinding
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.appenum.CommentsActionType
import landaZo.core.domain.appenum.LikeState
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.CommentLabelConfig
import landaZo.core.domain.model.CommentLabels
import landaZo.core.domain.model.TranslationTextOverrides
import landaZo.core.domain.model.User
import landaZo.core.domain.model.config.VoteType
import landaZo.core.domain.viewmodels.CommentViewModeling
import landaZo.core.utils.makeLinks
import landaZo.core.utils.showAvatarImage
import landaZo.core.utils.logger.OWLogger
import landaZo.core.view.CommentLabel
import landaZo.core.view.NewMessageAnimationController
import landaZo.core.view.ShowHideRepliesController
import landaZo.core.view.rankview.VoteButton
import landaZo.core.view.rankview.VotingData

internal abstract class BaseViewHolder(
    itemView: View,
    arguments: Fields,
) : BaseIndentViewHolder<BaseViewHolder.Fields>(itemView, arguments) {

    /**
     * Set only when a comment with the new-comment flag is bound outside the pre-conversation;
     * cleared again on any other bind or through clearAnimation, so a recycled row does not keep a
     * previous comment's animation.
     */
    private var newMessageAnimationController: NewMessageAnimationController? = null
    /**
     * Copied once from the construction arguments, so it cannot change across binds of this
     * holder.
     */
    private val readOnly: Boolean = arguments.isReadOnly
    /**
     * Runs on the Main dispatcher because the collector writes to views. The scope itself is never
     * cancelled in this class; only the single job held in badgeJob is cancelled, on rebind or
     * detach.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    // The badge collector of the comment bound last; a rebind of the recycled row cancels it.
    private var badgeJob: Job? = null
    // The badge inputs of the comment bound last, used to restart the collector on reattach.
    private var badgeArgs: Pair<CommentViewModeling, Int>? = null

    /**
     * The listener keeps the badge collector in step with the window. Detaching cancels the job.
     * Attaching relaunches it with the inputs saved in badgeArgs, but only when no job is still
     * active. A row bound while detached already has a running job, so nothing is launched twice.
     */
    init {
        // The collector runs only while the row is attached to a window.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val args = badgeArgs
                // badgeArgs is null until the first bind, so a row attached before any bind
                // launches nothing.
                if (args != null && badgeJob?.isActive != true) {
                    bindSubscriberBadge(args.first, args.second)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                badgeJob?.cancel()
            }
        })
    }

    /**
     * Read-only view of the construction flag for subclasses.
     */
    protected val isReadOnly: Boolean get() = readOnly

    /**
     * Per-bind input. A null userId means there is no current user to compare against. A null
     * brandColor makes bind fall back to defaultBrandColor.
     */
    data class BindArguments(
        val userId: String?,
        val commentVM: CommentViewModeling,
        val position: Int,
        val isPreConversation: Boolean,
        val brandColor: Int? = null,
        val shouldShowBottomSeparatorOfLastComment: Boolean = false,
    )

    /**
     * Every bind step resets visibility, text and listeners on the shared views, because a
     * recycled row still holds the previous comment's state. Each click listener closes over this
     * bind's comment, so all actions report the comment shown now. The brand colour chosen here
     * tints the moderation link, the user badge, the vote buttons, the subscriber badge, the
     * replies control and the new-comment highlight.
     */
    open fun bind(args: BindArguments) {
        val userId: String? = args.userId
        val commentVM: CommentViewModeling = args.commentVM
        val isPreConversation: Boolean = args.isPreConversation
        val brandColor: Int = args.brandColor ?: defaultBrandColor
        val comment: Comment = commentVM.outputs.comment

        /**
         * The moderation menu action passes the more-menu view as its sender, so it is anchored on
         * the same view as the regular menu.
         */
        bindModerationStatus(
            comment = comment,
            currentUserId = userId,
            actionColor = brandColor,
            statusesLayout = statusLayout,
            disableCommentLayout = disabledLayoutView,
            onStatusClicked = {
                onItemActionListener.invoke(
                    CommentsAction(CommentsActionType.SHOW_REJECTED_INFO, comment = comment)
                )
            },
            onPendingStatusClicked = {
                onItemActionListener.invoke(
                    CommentsAction(
                        CommentsActionType.SHOW_PENDING_INFO,
                        comment = comment
                    )
                )
            },
            onItemClicked = {
                onItemActionListener.invoke(
                    CommentsAction(
                        CommentsActionType.CALL_MODERATION_MENU,
                        comment = comment,
                        sender = userInfoLayout.landazoCoreMoreComments
                    )
                )
            }
        )

        bindUserInformation(userId, comment, brandColor)
        bindTime(comment.writtenAt)
        bindMoreMenuClickListener(comment)
        bindFooter(comment)
        bindRank(comment, brandColor)
        bindReplyIndent(comment)
        bindLabel(comment)

        /**
         * The brand colour doubles as the subscriber badge's icon colour.
         */
        bindSubscriberBadge(args.commentVM, brandColor)

        /**
         * A new controller is created on each bind and given this comment's reply callbacks.
         * isRepliesIgnoring follows the pre-conversation flag.
         */
        ShowHideRepliesController(
            view = viewMoreReplies.root,
            comment = comment,
            isRepliesIgnoring = args.isPreConversation,
            brandColor = brandColor,
            showMoreReplies = {
                onItemActionListener.invoke(
                    CommentsAction(
                        commentsActionType = CommentsActionType.SHOW_MORE_REPLIES,
                        comment = comment,
                    )
                )
            },
            hideReplies = {
                onItemActionListener.invoke(
                    CommentsAction(
                        commentsActionType = CommentsActionType.HIDE_REPLIES,
                        comment = comment,
                    )
                )
            }
        )

        /**
         * Runs after the other binds, so the highlight starts on a row whose content is already
         * filled in.
         */
        bindNewCommentsAnimation(comment, brandColor, isPreConversation)
        setOnLongClickListener(comment)
    }

    /**
     * Saves its inputs before doing anything else, so the attach listener can relaunch the same
     * collection later. The previous job is cancelled before the new one starts, which stops an
     * old comment's stream from changing this row. filterNotNull ignores null values, so the badge
     * keeps its last visibility until a true or false arrives. collectLatest drops an update still
     * in progress when a newer one comes.
     */
    private fun bindSubscriberBadge(commentVM: CommentViewModeling, iconColor: Int) {

        badgeArgs = commentVM to iconColor
        val subscriberBadgeVM = commentVM.outputs.subscriberBadgeVM

        val badgeView = userInfoLayout.landazoCoreUserSubscriberBadge

        badgeView.configure(subscriberBadgeVM, iconColor)

        badgeJob?.cancel()
        badgeJob = coroutineScope.launch {
            subscriberBadgeVM.outputs.isSubscriber.filterNotNull().collectLatest {
                badgeView.isVisible = it
                // After each visibility change of the badge, the neighbouring tag in the same
                // layout is asked to lay out again.
                userInfoLayout.landazoCoreTag.requestLayout()
            }
        }
    }

    /**
     * Subclasses supply these bindings from their own layouts. Every bind step reaches its views
     * only through these members.
     */
    internal abstract val userInfoLayout: LandazoCoreItemCommentUserBinding
    internal abstract val footerInfoLayout: LandazoCoreItemCommentFooterBinding
    internal abstract val bottomSeparator: View?
    internal abstract val topSeparator: View?
    internal abstract val labelView: CommentLabel
    internal abstract val viewMoreReplies: LandazoCoreLayoutShowHideRepliesBinding
    internal abstract val statusLayout: LandazoCoreItemCommentModerationStatusBinding
    internal abstract val disabledLayoutView: LandazoCoreDisabledOverlayBinding

    /**
     * The label is hidden in two cases: the comment has no labels, or getCommentLabelConfig
     * returns null for them. Otherwise the config's id, text, colour and image URL go to the label
     * view before it is shown.
     */
    private fun bindLabel(comment: Comment) {
        val commentLabelConfig = comment.labels?.let {
            fields.getCommentLabelConfig.invoke(it)
        }

        val isCommentLabelExists = commentLabelConfig?.let {
            val params = CommentLabel.Params(
                it.id,
                it.text,
                it.colorInt,
                it.imageUrlString
            )
            labelView.configureCommentLabel(params)
            true
        } ?: false

        labelView.isVisible = isCommentLabelExists
    }

    /**
     * The online dot is controlled by getDisableOnlineDotIndicator. When that returns true, the
     * dot is hidden for every comment. Otherwise the dot shows when the user is marked online or
     * the comment was written by the current user, for example userId "u1" on a comment whose user
     * id is "u1". The badge step is skipped when the comment has no user.
     */
    private fun bindUserInformation(
        userId: String?,
        comment: Comment,
        brandColor: Int,
    ) {
        val name = userInfoLayout.landazoCoreName
        val avatar = userInfoLayout.avatar.avatarImage
        val onlineDot = userInfoLayout.avatar.avatarOnlineIndicator
        val user = comment.commentUser

        name.text = user?.displayName
        bindUserInformationClickListener(comment)

        context.showAvatarImage(user?.imageId, avatar)
        onlineDot.isVisible = fields.getDisableOnlineDotIndicator.invoke().not() &&
            (user?.online == true || userId == user?.id)

        user?.let {
            bindUserBadge(it, brandColor)
        }
    }

    /**
     * Name and avatar send different action types. Each passes the tapped view as its sender.
     */
    private fun bindUserInformationClickListener(comment: Comment) {
        val name = userInfoLayout.landazoCoreName
        val avatar = userInfoLayout.avatar.avatarImage

        name.setOnClickListener {
            onItemActionListener.invoke(
                CommentsAction(
                    CommentsActionType.CALL_USER_NAME,
                    comment = comment,
                    sender = it
                )
            )
        }
        avatar.setOnClickListener {
            onItemActionListener.invoke(
                CommentsAction(
                    CommentsActionType.CALL_USER_AVATAR,
                    comment = comment,
                    sender = it
                )
            )
        }
    }

    /**
     * The raw time value goes unchanged to formatHelper.formatRelativeTime, which decides the
     * units and wording.
     */
    private fun bindTime(time: Double) {
        val timeViewer = userInfoLayout.landazoCoreCreatedTime
        timeViewer.text = formatHelper.formatRelativeTime(time)
    }

    /**
     * Checks the override map first, then the built-in strings. In each stage the first matching
     * role flag decides: an admin who is also a journalist gets the admin text. If the map exists
     * but has no entry for the matched role, the lookup yields null and the built-in stage runs. A
     * moderator-only user therefore gets text only from the map. A staff-only user gets text only
     * from the built-in strings. Null means no badge.
     */
    private fun getUserBadgeText(user: User, context: Context): String? {
        val labels = fields.getTranslationTextOverrides.invoke()
        var labelText = labels?.let {
            when {
                user.isAdmin -> it[TranslationTextOverrides.USER_BADGES_ADMIN]
                user.isJournalist -> it[TranslationTextOverrides.USER_BADGES_JOURNALIST]
                user.isModerator -> it[TranslationTextOverrides.USER_BADGES_MODERATOR]
                user.isCommunityModerator -> it[TranslationTextOverrides.USER_BADGES_COMMUNITY_MODERATOR]
                else -> null
            }
        }
        // Fall back to the built-in labels when no override is set
        if (labelText == null) {
            labelText = when {
                user.isAdmin -> context.getString(R.string.landazo_core_admin)
                user.isJournalist -> context.getString(R.string.landazo_core_journalist)
                user.isCommunityModerator -> context.getString(R.string.landazo_core_user_label_community_moderator)
                user.isStaff -> context.getString(R.string.landazo_core_user_label_staff)
                else -> null
            }
        }
        return labelText
    }

    /**
     * The card's visibility copies the tag's, so both show only when isNonEmpty holds for the
     * text. Text and stroke use the brand colour even when the badge is hidden.
     */
    private fun bindUserBadge(user: User, brandColor: Int) {
        val text = getUserBadgeText(user, context)

        val tag = userInfoLayout.landazoCoreTag
        val tagCard = userInfoLayout.landazoCoreTagCard
        tag.setTextColor(brandColor)
        tag.text = text
        tag.isVisible = text.isNonEmpty()
        tagCard.strokeColor = brandColor
        tagCard.isVisible = tag.isVisible
    }

    /**
     * Reply is hidden when fields.isReadOnly is set. Share is always visible. Each separator dot
     * copies its button's visibility.
     */
    private fun bindFooter(comment: Comment) {
        val reply = footerInfoLayout.landazoCoreButtonReply
        val share = footerInfoLayout.landazoCoreButtonShare
        val replyDot = footerInfoLayout.landazoCoreReplyDot
        val shareDot = footerInfoLayout.landazoCoreShareDot

        reply.isVisible = !fields.isReadOnly
        reply.setOnClickListener {
            onItemActionListener.invoke(
                CommentsAction(
                    CommentsActionType.REPLY,
                    comment = comment,
                    sender = it
                )
            )
        }

        share.isVisible = true
        share.setOnClickListener {
            onItemActionListener.invoke(
                CommentsAction(
                    CommentsActionType.SHARE,
                    comment = comment,
                    sender = it
                )
            )
        }
        replyDot.isVisible = reply.isVisible
        shareDot.isVisible = share.isVisible
    }

    /**
     * Sends the more-menu view as its sender so the menu can be placed at it.
     */
    private fun bindMoreMenuClickListener(comment: Comment) {
        val more = userInfoLayout.landazoCoreMoreComments
        more.setOnClickListener {
            onItemActionListener.invoke(
                CommentsAction(
                    commentsActionType = CommentsActionType.CALL_MENU,
                    comment = comment,
                    sender = it
                )
            )
        }
    }

    /**
     * The highlight colour is the brand colour with its alpha set to 50 of 255, about 20 percent
     * opacity. The first callback reports the comment as viewed only if the row is still attached,
     * so a row scrolled away or detached sends no MARK_AS_VIEWED. The second callback clears the
     * comment's flag, so a later bind of the same comment does not play the animation again.
     */
    private fun bindNewCommentsAnimation(
        comment: Comment,
        brandColor: Int,
        isPreConversation: Boolean,
    ) {

        if (!isPreConversation && comment.isNewBlitzComment) {
            val brandColorWithAlpha = ColorUtils.setAlphaComponent(brandColor, 50)
            newMessageAnimationController = NewMessageAnimationController().also {
                it.startAnimation(
                    itemView,
                    brandColorWithAlpha,
                    {
                        if (itemView.isAttachedToWindow) {
                            onItemActionListener.invoke(
                                CommentsAction(
                                    CommentsActionType.MARK_AS_VIEWED,
                                    comment = comment
                                )
                            )
                        }
                    },
                    {
                        comment.isNewBlitzComment = false
                    }
                )
            }
        } else {
            newMessageAnimationController?.clearAnimation()
            newMessageAnimationController = null
        }
    }

    /**
     * Same teardown as the else branch of bindNewCommentsAnimation, open to callers outside the
     * bind path.
     */
    fun clearAnimation() {
        newMessageAnimationController?.clearAnimation()
        newMessageAnimationController = null
    }

    /**
     * LIKE and UP_DOWN set both icons. HEART and RECOMMEND set only the like icon, so the dislike
     * button keeps whatever icon it already had. Any other type changes neither.
     */
    private fun setVoteIcons(voteType: VoteType) {
        val likeVoteButton = footerInfoLayout.landazoCoreCbLike
        val disLikeVoteButton = footerInfoLayout.landazoCoreCbDislike

        when (voteType) {
            VoteType.LIKE -> {
                likeVoteButton.setIcon(R.drawable.landazo_core_ic_vote_like)
                disLikeVoteButton.setIcon(R.drawable.landazo_core_ic_vote_dislike)
            }
            VoteType.UP_DOWN -> {
                likeVoteButton.setIcon(R.drawable.landazo_core_ic_vote_up)
                disLikeVoteButton.setIcon(R.drawable.landazo_core_ic_vote_down)
            }
            VoteType.HEART -> {
                likeVoteButton.setIcon(R.drawable.landazo_core_ic_vote_heart)
            }
            VoteType.RECOMMEND -> {
                likeVoteButton.setIcon(R.drawable.landazo_core_ic_vote_recommend)
            }
            else -> {}
        }
    }

    /**
     * Each button's listener is removed before its checked state is restored from the model.
     * Otherwise setChecked here could reach a listener bound for an earlier comment. When a
     * comment has no rank, both buttons are unchecked and both counts are computed from 0. A
     * disabled direction hides both its button and its count.
     */
    private fun bindRank(comment: Comment, brandColor: Int) {
        val likeVoteButton = footerInfoLayout.landazoCoreCbLike
        val disLikeVoteButton = footerInfoLayout.landazoCoreCbDislike
        val likesCount = footerInfoLayout.landazoCoreLikesCount
        val disLikesCount = footerInfoLayout.landazoCoreDislikesCount

        likeVoteButton.setTint(brandColor)
        disLikeVoteButton.setTint(brandColor)

        val votingData: VotingData = fields.getVotingData.invoke()
        val rank = comment.rank

        likeVoteButton.setOnCheckedChangeListener(null)
        if (votingData.disableVoteUp) {
            likeVoteButton.isVisible = false
        } else {
            likeVoteButton.setChecked(rank?.rankedByCurrentUser == LikeState.LIKE.state)
            // onLikeClick runs before the model is updated. It reads the button's checked state,
            // not rankedByCurrentUser.
            likeVoteButton.setOnCheckedChangeListener { isChecked ->
                onLikeClick(likeVoteButton, comment)
                rank?.rankedByCurrentUser = if (isChecked) {
                    LikeState.LIKE.state
                } else {
                    LikeState.NONE.state
                }
            }

            likeVoteButton.isVisible = true
        }
        setRank(rank?.ranksUp ?: 0, likesCount, votingData.disableVoteUp)

        disLikeVoteButton.setOnCheckedChangeListener(null)
        if (votingData.disableVoteDown) {
            disLikeVoteButton.isVisible = false
        } else {
            disLikeVoteButton.setChecked(
                rank?.rankedByCurrentUser == LikeState.DISLIKE.state
            )
            disLikeVoteButton.setOnCheckedChangeListener { isChecked ->
                onDislikeClick(disLikeVoteButton, comment)
                rank?.rankedByCurrentUser = if (isChecked) {
                    LikeState.DISLIKE.state
                } else {
                    LikeState.NONE.state
                }
            }

            disLikeVoteButton.isVisible = true
        }
        setRank(rank?.ranksDown ?: 0, disLikesCount, votingData.disableVoteDown)
        setVoteIcons(votingData.voteType)
    }

    /**
     * Changes the count in place on the comment and shows it at once, then reports RANK_LIKE.
     * Example: with ranksUp at 4 and the like button now checked, the count becomes 5 and a
     * checked dislike button is unchecked. Unchecking brings it back to 4. When the comment has no
     * rank, nothing changes and no action is sent. All calls shown use the default notify of true.
     */
    private fun onLikeClick(
        cbLike: VoteButton,
        comment: Comment,
        notify: Boolean = true
    ) {
        val rank = comment.rank ?: return
        val cbDislike = footerInfoLayout.landazoCoreCbDislike
        val likesCount = footerInfoLayout.landazoCoreLikesCount

        if (cbLike.isChecked) {
            rank.ranksUp++
            setRank(rank.ranksUp, likesCount)
            if (cbDislike.isChecked) {
                cbDislike.setChecked(false)
            }
        } else {
            rank.ranksUp--
            setRank(rank.ranksUp, likesCount)
        }
        if (notify) {
            onItemActionListener.invoke(
                CommentsAction(
                    commentsActionType = CommentsActionType.RANK_LIKE,
                    comment = comment,
                    sender = cbLike
                )
            )
        }
    }

    /**
     * Mirror of onLikeClick for ranksDown. A newly checked dislike unchecks the like button and
     * RANK_DISLIKE is sent.
     */
    private fun onDislikeClick(
        cbDislike: VoteButton,
        comment: Comment,
        notify: Boolean = true
    ) {
        val rank = comment.rank ?: return
        val cbLike = footerInfoLayout.landazoCoreCbLike
        val disLikeCount = footerInfoLayout.landazoCoreDislikesCount
        if (cbDislike.isChecked) {
            rank.ranksDown++
            setRank(rank.ranksDown, disLikeCount)
            if (cbLike.isChecked) {
                cbLike.setChecked(false)
            }
        } else {
            rank.ranksDown--
            setRank(rank.ranksDown, disLikeCount)
        }
        if (notify) {
            onItemActionListener.invoke(
                CommentsAction(
                    commentsActionType = CommentsActionType.RANK_DISLIKE,
                    comment = comment,
                    sender = cbDislike
                )
            )
        }
    }

    /**
     * forceHideView hides the count without reading the voting data. The count is formatted by
     * formatHelper.formatCount before any branch. For RECOMMEND, a count of 0 or less still shows,
     * as the plain recommend string. A count of 5 fills the recommend_vote_rank format with the
     * recommend string and the formatted 5. For other vote types, 0 or less hides the view and a
     * positive count shows the formatted number alone.
     */
    private fun setRank(rank: Int, rankView: TextView, forceHideView: Boolean = false) {
        if (forceHideView) {
            rankView.isVisible = false
            return
        }

        val votingData: VotingData = fields.getVotingData.invoke()

        val normalizedRank = formatHelper.formatCount(rank)
        if (rank <= 0) {
            if (votingData.voteType == VoteType.RECOMMEND) {
                rankView.isVisible = true
                rankView.text = context.getString(R.string.landazo_core_recommend_vote)
            } else {
                rankView.isVisible = false
            }
        } else {
            rankView.isVisible = true
            if (votingData.voteType == VoteType.RECOMMEND) {
                rankView.text = context.getString(
                    R.string.landazo_core_recommend_vote_rank,
                    context.getString(R.string.landazo_core_recommend_vote),
                    normalizedRank
                )
            } else {
                rankView.text = normalizedRank
            }
        }
    }

    /**
     * Lambda members are called again on every bind, so each row reads the values that hold at
     * bind time, not at construction.
     */
    class Fields(
        conversationOptions: ConversationOptions,
        isPreConversation: Boolean,
        onItemActionListener: ((CommentsAction) -> Unit),
        getList: (() -> List<CommentViewModeling>),
        val isReadOnly: Boolean,
        val getCommentLabelConfig: ((CommentLabels) -> CommentLabelConfig?),
        val getDisableOnlineDotIndicator: () -> Boolean,
        val getTranslationTextOverrides: (() -> Map<TranslationTextOverrides, String>?),
        val getVotingData: () -> VotingData,
        val getItemCount: () -> Int,
        val brandColor: Int?,
    ) : BaseIndentViewHolder.Fields(conversationOptions, onItemActionListener)

    /**
     * Returning true consumes the long press, so no ordinary click follows it.
     */
    private fun setOnLongClickListener(comment: Comment) {
        itemView.setOnLongClickListener {
            onItemActionListener.invoke(
                CommentsAction(
                    CommentsActionType.CLICK_BACKGROUND,
                    comment = comment
                )
            )
            true
        }
    }

    /**
     * Logs an error through OWLogger, for subclasses to call. Nothing is thrown.
     */
    protected fun typeContentTypeError() {
        OWLogger.e("You try to setup wrong for current view holder")
    }

    /**
     * Only the comment's owner sees a status. BLOCKED and REJECT share the rejected title with
     * different icons, and their action opens the rejection info. PENDING or REQUIRE_APPROVAL
     * count only while the comment is unpublished; they use the strict title when strictMode is
     * set, and their action opens the pending info. Every other case sets the title to 0, which
     * hides the status block and the overlay.
     */
    private fun bindModerationStatus(
        comment: Comment,
        currentUserId: String?,
        @ColorInt actionColor: Int,
        statusesLayout: LandazoCoreItemCommentModerationStatusBinding,
        disableCommentLayout: LandazoCoreDisabledOverlayBinding,
        onStatusClicked: () -> Unit,
        onPendingStatusClicked: () -> Unit,
        onItemClicked: () -> Unit
    ) {
        @StringRes val statusTitleId: Int
        @DrawableRes val statusIconId: Int

        val statusOwnerClicked: () -> Unit

        // Moderation statuses are shown only to the comment's owner
        if (comment.isCommentOwner(currentUserId)) {
            // Conditions are tested in order, so a published PENDING comment falls through to the
            // hidden case.
            when {
                comment.status == CommentStatus.BLOCKED -> {
                    statusIconId = R.drawable.landazo_core_ic_blocked
                    statusTitleId = R.string.landazo_core_status_comment_rejected
                    statusOwnerClicked = onStatusClicked
                }
                comment.status == CommentStatus.REJECT -> {
                    statusIconId = R.drawable.landazo_core_ic_rejected
                    statusTitleId = R.string.landazo_core_status_comment_rejected
                    statusOwnerClicked = onStatusClicked
                }
                (
                    comment.status == CommentStatus.PENDING ||
                        comment.status == CommentStatus.REQUIRE_APPROVAL
                    ) && !comment.published -> {
                    statusIconId = R.drawable.landazo_core_ic_pending
                    statusTitleId = if (comment.strictMode) {
                        R.string.landazo_core_status_comment_pending_strict
                    } else {
                        R.string.landazo_core_status_comment_pending
                    }
                    statusOwnerClicked = onPendingStatusClicked

                }
                else -> {
                    statusIconId = 0
                    statusTitleId = 0
                    statusOwnerClicked = onStatusClicked
                }
            }
        } else {
            statusIconId = 0
            statusTitleId = statusIconId

            statusOwnerClicked = onStatusClicked
        }

        // The title alone decides whether anything is shown. A 0 icon with a real title would
        // still show the message.
        if (statusTitleId != 0) {
            bindModeration(
                statusesLayout = statusesLayout,
                disableCommentLayout = disableCommentLayout,
                iconId = statusIconId,
                titleId = statusTitleId,
                actionColor = actionColor,
                onActionClick = statusOwnerClicked,
                onItemClicked = onItemClicked
            )
        } else {
            hideModerationStatus(statusesLayout, disableCommentLayout)
        }
    }

    /**
     * Both views are hidden together, so the row is not left covered by an overlay after a status
     * goes away.
     */
    private fun hideModerationStatus(
        statusesLayout: LandazoCoreItemCommentModerationStatusBinding,
        disableCommentLayout: LandazoCoreDisabledOverlayBinding,
    ) {
        val statusRoot = statusesLayout.root
        val disableComment = disableCommentLayout.root

        statusRoot.isVisible = false
        disableComment.isVisible = false
    }

    /**
     * The message is the status title, one space, then the learn-more string. makeLinks receives
     * that learn-more string with the status action and the brand colour, underlined. The overlay
     * is shown together with the status. Tapping the overlay calls onItemClicked, which bind wires
     * to the moderation menu action.
     */
    private fun bindModeration(
        statusesLayout: LandazoCoreItemCommentModerationStatusBinding,
        disableCommentLayout: LandazoCoreDisabledOverlayBinding,
        @DrawableRes iconId: Int,
        @StringRes titleId: Int,
        @ColorInt actionColor: Int,
        onActionClick: () -> Unit,
        onItemClicked: () -> Unit
    ) {

        val statusRoot = statusesLayout.root
        val moderationStatusIcon = statusLayout.landazoCoreModerationStatusIcon
        val moderationStatusMessageTitle = statusLayout.landazoCoreModerationStatusMessage
        val disableComment = disableCommentLayout.root

        statusRoot.isVisible = true

        // Callers in this class never pass 0 here, but a 0 icon hides the image while the message
        // stays visible.
        if (iconId != 0) {
            moderationStatusIcon.setImageResource(iconId)
            moderationStatusIcon.isVisible = true
        } else {
            moderationStatusIcon.isVisible = false
        }
        val learnMore: String = moderationStatusMessageTitle.context.getString(R.string.landazo_core_clarity_learn_more)
        val text: String = moderationStatusMessageTitle.context.getString(titleId) +
            " " +
            learnMore

        moderationStatusMessageTitle.text = text

        // The "learn more" part of the message acts as a link to the status action
        moderationStatusMessageTitle.makeLinks(
            links = arrayOf<Pair<String, (View) -> Unit>>(
                learnMore to { onActionClick() }),
            actionColor = actionColor,
            withUnderline = true
        )

        disableComment.isVisible = true
        disableComment.setOnClickListener {
            onItemClicked()
        }
    }
}
