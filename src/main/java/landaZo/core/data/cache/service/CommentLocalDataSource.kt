/*
 * Keeps an in-memory copy of each open conversation, as a flattened display order of comment ids
 * plus an id-to-comment map, and publishes changes through LiveData. Server pages come in through
 * updateCommentsData and updateRepliesData, which flatten reply trees with
 * evaluateListForInserting. Local actions such as posting, replying, deleting, hiding, ranking,
 * reporting and muting edit the cached Conversation in place, and most of them then call
 * notifyConversationObservers. Realtime data fills a per-conversation list of pending new
 * messages, drives the live indicator, and is later merged into the list. The listener installed
 * in init forwards the messagesCount of each pair it reports from cachedData to the count LiveData
 * for that conversation and sort settings.
 */
package landaZo.core.data.cache.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import kotlin.math.min

import landaZo.core.data.dataenum.Operations
import landaZo.core.data.remote.model.OWConversationSortSettings
import landaZo.core.data.remote.model.RankOperation
import landaZo.core.data.remote.model.requests.RankCommentRequest
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.appenum.LikeState
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.exceptions.CachedConversationNotFoundException
import landaZo.core.domain.exceptions.CommentNotFoundException
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.RealTimeAvailability
import landaZo.core.domain.model.RealtimeData
import landaZo.core.domain.model.User
import landaZo.core.domain.usecase.GetUserIdUseCase
import landaZo.core.utils.ObservableMap
import landaZo.core.view.typingview.OWLiveIndicatorType

/**
 * getUserIdUseCase is read only in updateLiveIndicatorType, to keep the logged-in user's own
 * realtime messages out of the pending count.
 */
internal class CommentLocalDataSource(private val getUserIdUseCase: GetUserIdUseCase) {
    /**
     * ConversationLiveData per conversation id, created lazily by observeConversation and dropped
     * by observerWasRemoved. notifyConversationObservers posts only to an entry that already
     * exists here.
     */
    private val conversationObservers = HashMap<String, ConversationLiveData>()
    /**
     * Live indicator LiveData per conversation. updateLiveIndicatorType posts only to an entry
     * created earlier by observeLiveIndicatorType.
     */
    private val cachedLiveIndicatorTypeObservers =
        HashMap<String, MutableLiveData<OWLiveIndicatorType>>()
    /**
     * Conversation id to (the sort settings the cached list was loaded with, the Conversation).
     * Its commentsIds is the display order, and commentsMapper also holds hidden replies.
     */
    private val cachedData =
        ObservableMap<String, Pair<OWConversationSortSettings, Conversation>>()
    /**
     * Realtime top-level comments by other users that are not yet in the list. New ones are
     * inserted at index 0, so the newest is first.
     */
    private val cachedNewMessages = HashMap<String, MutableList<Comment>>()
    /**
     * Keyed by conversation id plus sort settings, so each sort or filter has its own counter.
     * Only the pair currently stored in cachedData receives posts from the listener.
     */
    private var cachedCommentsCountObserver =
        HashMap<Pair<String, OWConversationSortSettings>, MutableLiveData<Int>>()
    /**
     * Ids the user reported. The map is replaced by setReportedComments, persisted on each report,
     * and applied to comments as they are flattened.
     */
    private var reportedComments = HashMap<String, Boolean>()
    /**
     * Comments posted while a non-default filter tab is cached. They wait here and are prepended
     * on the next refresh that uses the default tab.
     */
    private val newCommentsDefaultTabList = HashMap<String, MutableList<Comment>>()

    init {
        // Registering in the constructor means every write to cachedData from the start can update
        // the count observers.
        notifyOnCommentsCountChange()
    }

    /**
     * Posts the cached Conversation, or null when nothing is cached. It does nothing when no
     * observer LiveData exists for the id. Because postValue is asynchronous, several posts before
     * dispatch reach observers as only the last one.
     */
    private fun notifyConversationObservers(conversationId: String) {
        conversationObservers[conversationId]?.postValue(cachedData.get(conversationId)?.second)
    }

    /**
     * Goes through observeConversationCount so the LiveData is created if missing. A count posted
     * before anyone observes is then kept as its value.
     */
    private fun notifyCommentsCountObservers(
        conversationId: String,
        sortSettings: OWConversationSortSettings,
        count: Int
    ) {
        (observeConversationCount(conversationId, sortSettings) as MutableLiveData<Int>).postValue(count)
    }

    /**
     * Observers are handed the result of deepCopy rather than the instance the cache keeps
     * mutating in place. Only postValue is overridden, and this class writes through postValue
     * only.
     */
    private class ConversationLiveData : MutableLiveData<Conversation?>() {
        override fun postValue(value: Conversation?) {
            super.postValue(value?.deepCopy())
        }
    }

    /**
     * Get-or-create: the same LiveData is returned for equal keys, so the Pair key depends on the
     * equality of OWConversationSortSettings.
     */
    fun observeConversationCount(
        conversationId: String,
        sortSettings: OWConversationSortSettings
    ): LiveData<Int> {
        return when (cachedCommentsCountObserver[Pair(conversationId, sortSettings)]) {
            null -> {
                MutableLiveData<Int>().also {
                    cachedCommentsCountObserver[Pair(conversationId, sortSettings)] = it
                }
            }
            else -> cachedCommentsCountObserver[Pair(conversationId, sortSettings)]!!
        }
    }

    /**
     * Reads the observer's last posted value, not cachedData. It returns null while no observer
     * exists or before the first post has been dispatched, and it can lag behind local edits.
     */
    suspend fun getComment(conversationId: String, commentId: String): Comment? {
        return conversationObservers[conversationId]?.value?.commentsMapper?.get(commentId)
    }

    /**
     * With no cached data, or cached data under different sort settings, the list is rebuilt from
     * this page. Otherwise the page is appended. Observers are notified in both cases.
     */
    suspend fun updateCommentsData(
        conversation: Conversation,
        sortSettings: OWConversationSortSettings
    ) {
        val cachedConversationData = cachedData.get(conversation.conversationId)
        if (cachedConversationData == null || cachedConversationData.first != sortSettings) {
            refreshConversationData(conversation, sortSettings)
        } else {
            updateConversationData(cachedConversationData, conversation)
        }
        notifyConversationObservers(conversation.conversationId)
    }

    /**
     * The given Conversation object itself becomes the cached one and is rewritten in place. The
     * visible level is the first comment's depth plus one: with a top comment at depth 0, depth-1
     * replies show and depth-2 replies get isHide true because 1 < 2.
     */
    private fun refreshConversationData(conversation: Conversation, sortSettings: OWConversationSortSettings) {
        if (sortSettings.filterTabId == Tab.ConversationFilter.DEFAULT_TAB.id)
            addNewCachedComment(conversation)

        // inputIds and inputMap are the same collections that are cleared below. evaluatedList is
        // built before the clear, so its contents survive.
        val inputIds = conversation.commentsIds
        val inputMap = conversation.commentsMapper
        val firstComment = conversation.commentsMapper[conversation.commentsIds.firstOrNull()]
        val evaluatedList = evaluateListForInserting(
            inputIds, inputMap, firstComment?.let { it.depth + 1 } ?: 0, null, null, conversation.users)
        // After this step the ids hold the depth-first order including replies, and the mapper
        // keeps only the comments reached through that walk.
        conversation.commentsIds.clear()
        conversation.commentsIds.addAll(evaluatedList.map { it.id })
        conversation.commentsMapper.clear()
        conversation.commentsMapper.putAll(evaluatedList.associateBy { it.id })
        cachedData[conversation.conversationId] = sortSettings to conversation
    }

    /**
     * Each pending comment whose id is absent is inserted at index 0, so later ones end up on top:
     * pending [a, b] gives b, a, followed by the page. The author is added to users when both
     * userId and commentUser are set.
     */
    private fun addNewCachedComment(conversation: Conversation) {
        newCommentsDefaultTabList[conversation.conversationId]?.forEach { comment ->
            val exist = conversation.commentsIds.find { it == comment.id }
            if (exist == null) {
                conversation.commentsIds.add(0, comment.id)
                conversation.commentsMapper[comment.id] = comment
                comment.userId?.let { userId ->
                    comment.commentUser?.let { user ->
                        conversation.users[userId] = user
                    }
                }
            }
        }
        newCommentsDefaultTabList[conversation.conversationId]?.clear()
    }

    private fun updateConversationData(
        cachedConversationData: Pair<OWConversationSortSettings, Conversation>, newPartOfConversation: Conversation
    ) {
        // Map plus lets the new page win when both sides hold the same user id.
        val updatedUsers = cachedConversationData.second.users.plus(newPartOfConversation.users).toMutableMap()
        // The cachedList argument holds the page's comments whose ids are already cached. Those
        // comments are updated but not appended again, while their uncached replies still are.
        val evaluateListForInserting =
            evaluateListForInserting(
                newPartOfConversation.commentsIds,
                newPartOfConversation.commentsMapper,
                newPartOfConversation.commentsMapper[newPartOfConversation.commentsIds.firstOrNull()]?.let { it.depth + 1 }
                    ?: 0,
                cachedConversationData.second.commentsIds.mapNotNull { id ->
                    newPartOfConversation.commentsMapper[id]
                }, null, newPartOfConversation.users
            )
        // New comments go at the end, and this mutates the cached lists that newConversation
        // reuses below.
        cachedConversationData.second.commentsIds.addAll(
            evaluateListForInserting.map { it.id })
        cachedConversationData.second.commentsMapper.putAll(
            evaluateListForInserting.associateBy { it.id })
        // A page without extractData keeps the one already cached.
        val extractData = newPartOfConversation.extractData ?: cachedConversationData.second.extractData
        val newConversation = newPartOfConversation.copy(
            commentsIds = cachedConversationData.second.commentsIds,
            commentsMapper = cachedConversationData.second.commentsMapper,
            users = updatedUsers,
            extractData = extractData
        )
        cachedData[newPartOfConversation.conversationId] =
            cachedConversationData.first to newConversation
    }

    /**
     * Flattens depth-first: each comment is followed by its replies, recursively. For ids [c1]
     * with c1 -> r1 -> r2 the result is [c1, r1, r2]. Ids missing from idToComment are skipped
     * together with their subtrees. Every visited comment is mutated: parent link, isHide, user,
     * parentUserName and isReported.
     */
    private fun evaluateListForInserting(
        commentIds: List<String>,
        idToComment: Map<String, Comment>,
        visibleCommentLevel: Int,
        cachedList: List<Comment>?,
        parentUserName: String?,
        conversationUsers: Map<String, User>
    ): List<Comment> {
        val result = mutableListOf<Comment>()
        commentIds.forEach { commentId ->
            val comment = idToComment[commentId] ?: return@forEach
            // contains uses equality. A comment already in cachedList is left out, but its replies
            // are still visited below.
            if (cachedList == null || !cachedList.contains(comment)) {
                result.add(comment)
            }
            comment.parent = idToComment[comment.parentId]

            // A comment is hidden when it is deeper than the visible level. For example, with
            // level 1 a comment at depth 1 shows and one at depth 2 is hidden.
            comment.isHide = visibleCommentLevel < comment.depth
            comment.commentUser = conversationUsers[comment.userId]
            // Top-level calls pass the caller's name. Recursive calls pass the display name of the
            // comment being replied to.
            comment.parentUserName = parentUserName
            comment.isReported = reportedComments[comment.id] ?: false

            result.addAll(
                evaluateListForInserting(
                    commentIds = comment.repliesIds.orEmpty(),
                    idToComment = idToComment,
                    visibleCommentLevel = visibleCommentLevel,
                    cachedList = cachedList,
                    parentUserName = comment.commentUser?.displayName,
                    conversationUsers = conversationUsers
                )
            )
        }
        return result
    }

    /**
     * Inserts a page of replies under one parent, which is taken from the parentId of the first
     * value in the page's commentsMapper. The method returns without notifying when the
     * conversation or that parent is not cached.
     */
    fun updateRepliesData(newConversation: Conversation) {
        val newIdToComment = newConversation.commentsMapper
        val newCommentsIds = newConversation.commentsIds
        val newPartOfCommentList = newIdToComment.map { it.value }
        val firstInsertedParentId = newPartOfCommentList.firstOrNull()?.parentId

        val cachedConversationData =
            cachedData.get(newConversation.conversationId)?.second?.commentsIds ?: return

        val cachedIdToComment = cachedData.get(newConversation.conversationId)?.second?.commentsMapper ?: return
        // Parallel to the id list. An entry is null where an id has no mapped comment, which
        // findLast tolerates.
        val cachedCommentList = cachedConversationData.map {
            cachedIdToComment[it]
        }

        val parent = firstInsertedParentId?.let { parentId ->
            cachedIdToComment[parentId]
        } ?: return

        // Insertion goes after the last cached comment with the same parentId, or after the parent
        // when none exists. With ids [p, r1, r2, c] and new [r3, r4] it gives [p, r1, r2, r3, r4,
        // c].
        val replyWithSameParent = cachedCommentList.findLast {
            it?.parentId == firstInsertedParentId
        }
        // If neither comment is in the id list, indexOf gives -1 and the replies are inserted at
        // index 0.
        val parentIndex = cachedCommentList.indexOf(replyWithSameParent ?: parent)

        // Appends the new ids, then keeps only the first occurrence of each. A null repliesIds
        // stays null.
        parent.repliesIds = parent.repliesIds?.plus(newCommentsIds)?.toMutableList()
        parent.repliesIds =
            (parent.repliesIds?.distinct()?.toMutableList())
        // The replacement carries the page's hasNext and offset for the next reply request.
        // Comments whose parent field was set earlier still point to the old instance.
        val newParent = parent.copy(
            hasNext = newConversation.hasNext,
            offset = newConversation.offset,
            repliesIds = parent.repliesIds
        )
        cachedIdToComment[parent.id] = newParent
        cachedIdToComment.putAll(newIdToComment)
        // Direct replies of the parent stay visible, and deeper ones are hidden.
        val firstInsertedParentDepth = parent.depth + 1
        // Replies whose ids are already in the list are excluded, so a page that was fetched again
        // is not duplicated.
        cachedConversationData.addAll(
            parentIndex.plus(1),
            evaluateListForInserting(
                newCommentsIds, newIdToComment, firstInsertedParentDepth,
                cachedConversationData.mapNotNull { newIdToComment[it] },
                parent.commentUser?.displayName,
                newConversation.users
            ).map { it.id }
        )

        notifyConversationObservers(newConversation.conversationId)
    }

    /**
     * The report is recorded and persisted only when the comment is cached, and the whole map is
     * saved each time. Observers are notified either way.
     */
    fun reportComment(
        conversationId: String,
        commentId: String,
        sharedPreferencesProvider: SharedPreferencesProvider
    ) {
        val cachedConversation = cachedData.get(conversationId)?.second?.commentsMapper?.get(commentId)
        if (cachedConversation != null) {
            reportedComments[commentId] = true
            cachedConversation.isReported = true
            sharedPreferencesProvider.saveReportedComments(reportedComments)
        }
        notifyConversationObservers(conversationId)
    }

    /**
     * The passed map becomes the live one and is mutated by later reports. Its flags reach only
     * comments flattened after this call.
     */
    suspend fun setReportedComments(reportedComments: HashMap<String, Boolean>) {
        this.reportedComments = reportedComments
    }

    /**
     * Soft delete: the comment stays in the order list, replaced by a copy marked deleted. It
     * throws when the conversation is not cached or the id is not in its list.
     */
    fun deleteComment(conversationId: String, commentId: String) {
        val cachedConversation = cachedData.get(conversationId)?.second
        val cachedConversationCommentIds = cachedConversation?.commentsIds ?: throw CachedConversationNotFoundException(conversationId)
        val cachedConversationCommentMap = cachedData.get(conversationId)?.second?.commentsMapper ?: throw CachedConversationNotFoundException(conversationId)
        val foundIndex = cachedConversationCommentIds
            .indexOfFirst { it == commentId }
            .takeIf { it >= 0 }
            ?: throw CommentNotFoundException(commentId, conversationId)
        // An id that is listed but missing from the map gets no copy, yet the count below is still
        // decreased.
        cachedConversationCommentMap[commentId]?.let {
            cachedConversationCommentMap[commentId] = it.copy(
                deleted = true,
                status = CommentStatus.DELETED
            )
        }
        val decreasedCount = cachedData.get(conversationId)?.second?.let { it.messagesCount - 1 } ?: 0
        // Clamped at zero: a count of 1 becomes 0, and a count of 0 would become -1, so it is
        // stored as 0. The pair is not written back into cachedData here.
        cachedData.get(conversationId)?.second?.messagesCount = if (decreasedCount in 1..Int.MAX_VALUE) decreasedCount else 0
        notifyConversationObservers(conversationId)
    }

    /**
     * Sets isMuted on the User object of each matching comment, in place. It throws when the
     * conversation is not cached.
     */
    fun muteUser(conversationId: String, userId: String) {
        val cachedConversation =
            cachedData.get(conversationId)?.second ?: throw CachedConversationNotFoundException(conversationId)
        cachedConversation.commentsMapper.entries.forEach {
            if (it.value.commentUser?.id == userId) {
                it.value.commentUser?.isMuted = true
            }
        }
        notifyConversationObservers(conversationId)
    }

    /**
     * Get-or-create. Until this is called, notifyConversationObservers has nowhere to post.
     */
    fun observeConversation(conversationId: String): LiveData<Conversation?> {
        return when (conversationObservers[conversationId]) {
            null -> {
                ConversationLiveData().also {
                    conversationObservers[conversationId] = it
                }
            }
            else -> conversationObservers[conversationId]!!
        }
    }

    fun observeLiveIndicatorType(conversationId: String): LiveData<OWLiveIndicatorType> {
        return cachedLiveIndicatorTypeObservers[conversationId] ?: MutableLiveData<OWLiveIndicatorType>().also {
            cachedLiveIndicatorTypeObservers[conversationId] = it
        }
    }

    /**
     * Hides every visible descendant by replacing it with a hidden copy, then stores a copy of the
     * given comment with repliesShownAmount 0. The comment itself stays visible, and the id order
     * does not change.
     */
    fun hideCommentAndReplies(conversationId: String, comment: Comment) {
        val cachedConversationCommentMap =
            cachedData.get(conversationId)?.second?.commentsMapper ?: throw CachedConversationNotFoundException(conversationId)
        hideRepliesRecursively(comment, cachedConversationCommentMap)
        val newComment = comment.copy()
        newComment.repliesShownAmount = 0
        cachedConversationCommentMap[newComment.id] = newComment
        notifyConversationObservers(conversationId)
    }

    private fun hideRepliesRecursively(
        comment: Comment,
        idToComment: MutableMap<String, Comment>
    ) {
        // Children are found by scanning the whole map for the parentId. Replies that are already
        // hidden are skipped together with their own replies.
        val replies =
            idToComment.values.filter { it.parentId == comment.id && !it.isHide }
        replies.forEach {
            // Grandchildren are hidden before their parent's copy is stored. The filter above
            // builds a list first, so replacing map entries does not disturb the loop.
            hideRepliesRecursively(it, idToComment)
            val hiddenComment =
                it.copy(
                    isHide = true
                )
            // These fields are carried over or reset by hand after copy().
            hiddenComment.parent = it.parent
            hiddenComment.repliesShownAmount = 0
            hiddenComment.replies = it.replies
            idToComment[it.id] = hiddenComment
        }
    }

    /**
     * Reveals direct replies in list order after the comment, up to the new shown total. For
     * example, with 12 loaded and 5 shown, min(7, 5) gives 10; the next call gives min(2, 5), so
     * 12.
     */
    fun showHiddenReplies(conversationId: String, comment: Comment) {
        val cachedConversationCommentIdList =
            cachedData.get(conversationId)?.second?.commentsIds ?: throw CachedConversationNotFoundException(conversationId)
        val cachedConversationCommentMap = cachedData.get(conversationId)?.second?.commentsMapper ?: throw CachedConversationNotFoundException(conversationId)
        val commentIndex = cachedConversationCommentIdList.indexOf(comment.id)
        // Reveals at most 5 more of the already loaded replies
        val repliesShownAmount =
            comment.repliesShownAmount + min(comment.alreadyLoadedCommentRepliesSize - comment.repliesShownAmount, 5)
        // The counter drops for every direct reply met, visible or not. As a result, the first
        // repliesShownAmount direct replies end up unhidden and deeper replies stay hidden.
        var repliesPreviouslyToRestore = repliesShownAmount
        // If the comment is not in the list, indexOf gives -1 and the scan starts at index 0.
        for (i in commentIndex + 1 until cachedConversationCommentIdList.size) {
            cachedConversationCommentMap[cachedConversationCommentIdList[i]]?.let { reply ->
                if (comment.repliesIds?.contains(reply.id) == true && repliesPreviouslyToRestore > 0){
                    cachedConversationCommentMap[reply.id] = reply.copy(isHide = false)
                    repliesPreviouslyToRestore--
                }
            }
        }
        cachedConversationCommentMap[comment.id] = comment.copy().also { it.repliesShownAmount = repliesShownAmount }
        notifyConversationObservers(conversationId)
    }

    /**
     * Puts the reply directly after its parent, so the newest reply comes first. The parent is
     * replaced by a copy with offset and both reply counters raised by one. messagesCount is not
     * touched here.
     */
    fun addNewReply(conversationId: String, replyComment: Comment) {
        val cachedConversationCommentIdList =
            cachedData.get(conversationId)?.second?.commentsIds ?: throw CachedConversationNotFoundException(conversationId)
        val cachedConversationCommentMap =
            cachedData.get(conversationId)?.second?.commentsMapper ?: throw CachedConversationNotFoundException(conversationId)
        val parentComment =
            cachedConversationCommentMap[replyComment.parentId]
        // When the parent is not cached, indexOf(null) gives -1 and the reply goes to index 0.
        val lastReplyIndex =
            cachedConversationCommentIdList.indexOf(parentComment?.id)
        val newParent =
            parentComment?.copy(
                offset = parentComment.offset + 1,
                repliesCount = parentComment.repliesCount + 1,
                totalRepliesCount = parentComment.totalRepliesCount + 1
            )
        // repliesShownAmount is set after copy(), so the new reply counts as shown.
        newParent?.let { it.repliesShownAmount = it.repliesShownAmount + 1 }
        // The new id is prepended to the old instance's list, and the copy shares that list. A
        // null repliesIds stays null.
        parentComment?.repliesIds = parentComment?.repliesIds?.let { (listOf(replyComment.id) + it).toMutableList() }
        newParent?.repliesIds = parentComment?.repliesIds
        newParent?.let {
            cachedConversationCommentMap[newParent.id] = newParent
        }

        cachedConversationCommentIdList.add(lastReplyIndex.plus(1), replyComment.id)
        cachedConversationCommentMap[replyComment.id] = replyComment

        notifyConversationObservers(conversationId)
    }

    /**
     * Adjusts the cached count in place without notifying, and does nothing when the conversation
     * is not cached. Unlike deleteComment, MINUS has no floor at zero.
     */
    fun changeMessageCount(conversationId: String, operations: Operations) {
        when (operations) {
            Operations.PLUS -> {
                cachedData.get(conversationId)?.second?.messagesCount = cachedData.get(conversationId)?.second?.let { it.messagesCount + 1 } ?: 0
            }
            Operations.MINUS -> { cachedData.get(conversationId)?.second?.messagesCount = cachedData.get(conversationId)?.second?.let { it.messagesCount - 1 } ?: 0
            }
            else -> {}
        }
    }

    fun addNewCommentLocally(conversationId: String, comment: Comment) {
        val commentsIds = cachedData.get(conversationId)?.second?.commentsIds ?: mutableListOf()
        val commentsMapper = cachedData.get(conversationId)?.second?.commentsMapper ?: mutableMapOf()
        // An uncached conversation counts as the default tab. Under any other cached tab, the
        // comment is parked until a default-tab refresh.
        if ((cachedData.get(conversationId)?.first?.filterTabId ?: Tab.ConversationFilter.DEFAULT_TAB.id) != Tab.ConversationFilter.DEFAULT_TAB.id) {
            newCommentsDefaultTabList[conversationId] = newCommentsDefaultTabList[conversationId] ?: mutableListOf()
            newCommentsDefaultTabList[conversationId]?.add(comment)
            return
        }
        // Existing comments whose author id matches take the new comment's User object. A null
        // user matches comments whose user or user id is null.
        updateUserData(comment.commentUser, commentsMapper.values.toList())
        // When nothing is cached these are fresh collections, so the comment is not kept and the
        // post below sends null.
        commentsIds.add(0, comment.id)
        commentsMapper[comment.id] = comment

        cachedData.get(conversationId)?.second?.messagesCount =
            cachedData.get(conversationId)?.second
                ?.let { it.messagesCount + 1 } ?: 0

        notifyConversationObservers(conversationId)
    }

    /**
     * Replaces or adds the comment in the map only. An id that is not already in commentsIds is
     * stored but gets no place in the display order.
     */
    fun updateCommentLocally(conversationId: String, comment: Comment) {
        val commentsMapper = cachedData.get(conversationId)?.second?.commentsMapper
        commentsMapper?.set(comment.id, comment)

        notifyConversationObservers(conversationId)
    }

    private fun updateUserData(updatedUser: User?, comments: List<Comment>) {
        comments.forEachIndexed { _, comment ->
            if (comment.commentUser?.id == updatedUser?.id) {
                comment.commentUser = updatedUser
            }
        }
    }

    /**
     * Same matching as updateUserData but over the whole cached map. There is no notification, so
     * the change shows with the next post.
     */
    fun updateCommentsUserData(conversationId: String, updatedUser: User?) {
        val commentsMapper = cachedData.get(conversationId)?.second?.commentsMapper ?: mapOf()
        commentsMapper.forEach { commentEntry ->
            if (commentEntry.value.commentUser?.id == updatedUser?.id) {
                commentEntry.value.commentUser = updatedUser
            }
        }
    }

    /**
     * Applies the current user's vote to the cached rank in place, without notifying. It throws
     * when the conversation is not cached, and does nothing when the comment or its
     * rankedByCurrentUser is missing.
     */
    @Throws(CachedConversationNotFoundException::class)
    suspend fun updateRank(conversationId: String, rankCommentRequest: RankCommentRequest) {
        cachedData.get(conversationId)?.second?.commentsMapper ?: throw CachedConversationNotFoundException(conversationId)
        if (cachedData.get(conversationId)?.second?.commentsMapper?.get(rankCommentRequest.messageId)?.rank?.rankedByCurrentUser != null) {
            val rankedByCurrentUser = cachedData.get(conversationId)?.second?.commentsMapper?.get(rankCommentRequest.messageId)?.rank?.rankedByCurrentUser!!
            // For example, with up 3, down 1 and state DISLIKE, RANK_LIKE gives up 4, down 0 and
            // LIKE. RANK_LIKE on an existing LIKE, and RANK_DISLIKE on an existing DISLIKE, change
            // nothing.
            when (rankCommentRequest.operation) {
                RankOperation.RANK_LIKE -> {
                    when (rankedByCurrentUser) {
                        LikeState.NONE.state -> {
                            cachedData.get(conversationId)?.second?.commentsMapper?.get(rankCommentRequest.messageId)?.rank?.let {
                                it.ranksUp += 1
                                it.rankedByCurrentUser = LikeState.LIKE.state
                            }
                        }

                        LikeState.DISLIKE.state -> {
                            cachedData.get(conversationId)?.second?.commentsMapper?.get(rankCommentRequest.messageId)?.rank?.let {
                                it.ranksDown -= 1
                                it.ranksUp += 1
                                it.rankedByCurrentUser = LikeState.LIKE.state
                            }
                        }
                    }
                }

                // The toggles undo a vote whatever the current state is.
                RankOperation.RANK_LIKE_TOGGLE -> {
                    cachedData.get(conversationId)?.second?.commentsMapper?.get(rankCommentRequest.messageId)?.rank?.let {
                        it.ranksUp -= 1
                        it.rankedByCurrentUser = LikeState.NONE.state
                    }
                }

                RankOperation.RANK_DISLIKE_TOGGLE -> {
                    cachedData.get(conversationId)?.second?.commentsMapper?.get(rankCommentRequest.messageId)?.rank?.let {
                        it.ranksDown -= 1
                        it.rankedByCurrentUser = LikeState.NONE.state
                    }
                }

                RankOperation.RANK_DISLIKE -> {
                    when (rankedByCurrentUser) {
                        LikeState.NONE.state -> {
                            cachedData.get(conversationId)?.second?.commentsMapper?.get(rankCommentRequest.messageId)?.rank?.let {
                                it.ranksDown += 1
                                it.rankedByCurrentUser = LikeState.DISLIKE.state
                            }
                        }

                        LikeState.LIKE.state -> {
                            cachedData.get(conversationId)?.second?.commentsMapper?.get(rankCommentRequest.messageId)?.rank?.let {
                                it.ranksDown += 1
                                it.ranksUp -= 1
                                it.rankedByCurrentUser = LikeState.DISLIKE.state
                            }
                        }
                    }
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * The new total is comments plus replies. An unchanged total returns early, so nothing is
     * written back or posted.
     */
    suspend fun updateConversationMessageCounter(
        conversationId: String,
        realtimeData: RealtimeData
    ) {
        val cached = cachedData.get(conversationId) ?: throw CachedConversationNotFoundException(conversationId)
        val count = realtimeData.commentsCount.plus(realtimeData.repliesCount)
        if (cached.second.messagesCount == count) return
        cached.second.messagesCount = count
        // Written back, so that the count observers and the conversation's observers see the new count.
        cachedData[conversationId] = cached
        notifyConversationObservers(conversationId)
    }

    suspend fun updateCachedComments(conversationId: String, realtimeData: RealtimeData) {
        val conversation = cachedData.get(conversationId)?.second ?: throw CachedConversationNotFoundException(conversationId)
        // Authors of new messages keep their known online flag, or true if unknown. Authors of
        // updated messages and online users are forced to true, and later writes win. Online users
        // the conversation does not know yet join its users, so that new authors have a name.
        val activeUsers = LinkedHashMap<String?, Boolean>()
        realtimeData.newMessages.forEach { comment ->
            activeUsers[comment.userId] = conversation.users[comment.userId]?.online ?: true
        }
        realtimeData.updatedMessagesList.forEach { comment ->
            comment.userId?.let { activeUsers[it] = true }
        }
        realtimeData.onlineUsers.forEach { user ->
            activeUsers[user.id] = true
            user.id?.let { conversation.users.getOrPut(it) { user } }
        }
        updateLocalCommentsInRealTime(
            localComments = conversation.commentsMapper.map { it.value },
            activeUsersIdList = activeUsers,
            realtimeData = realtimeData
        )
        // Others' votes reach the open screens.
        if (realtimeData.updatedMessagesList.isNotEmpty()) notifyConversationObservers(conversationId)
    }

    /**
     * Sets each comment author's online flag when the author appears in the map. Comments named in
     * updatedMessagesList get a rank copy with the new counts, where a missing count becomes 0.
     * rankedByCurrentUser is kept, and a null rank stays null.
     */
    private fun updateLocalCommentsInRealTime(
        localComments: List<Comment>,
        activeUsersIdList: Map<String?, Boolean>,
        realtimeData: RealtimeData
    ) {
        localComments.forEach { comment ->
            activeUsersIdList[comment.userId]?.let {
                comment.commentUser?.online = it
            }
            realtimeData.updatedMessagesList.find { it.id == comment.id }?.let { updatedComment ->
                comment.rank =
                    comment.rank?.copy(
                        ranksDown = updatedComment.rank?.ranksDown ?: 0,
                        ranksUp = updatedComment.rank?.ranksUp ?: 0
                    )
            }
        }
    }

    /**
     * Adds qualifying realtime messages to the pending list, then chooses the indicator. For
     * example, 2 pending with 3 typing gives All(3, 2). A disabled availability forces None, while
     * a null availability does not. The value is posted only if an observer exists.
     */
    suspend fun updateLiveIndicatorType(
        conversationId: String,
        realtimeData: RealtimeData,
        availability: RealTimeAvailability?
    ) {
        val conversation =
            cachedData.get(conversationId)?.second ?: throw CachedConversationNotFoundException(conversationId)
        val cachedCommentsList = conversation.commentsIds
        val loggedInUserId = getUserIdUseCase.execute()
        val cachedNewMessages = cachedNewMessages[conversationId] ?: mutableListOf()
        // The filter keeps messages that have no parentId (null or empty), are not already
        // pending, are not in the list, and were not written by the logged-in user.
        cachedNewMessages.addAll(0, realtimeData.newMessages.filter {
            (!it.parentId.isNullOrEmpty() || cachedNewMessages.contains(it) || cachedCommentsList.contains(it.id) ||
                    it.userId == loggedInUserId).not()
        })
        this.cachedNewMessages[conversationId] = cachedNewMessages

        val newMessages = cachedNewMessages.size > 0
        val someoneIsTyping = realtimeData.typingCount > 0
        val type = when {
            availability?.isBlitzEnabled == false -> OWLiveIndicatorType.None
            newMessages && someoneIsTyping ->
                OWLiveIndicatorType.All(realtimeData.typingCount, cachedNewMessages.size)
            newMessages -> OWLiveIndicatorType.NewComments(cachedNewMessages.size)
            someoneIsTyping -> OWLiveIndicatorType.Typing(realtimeData.typingCount)
            else -> OWLiveIndicatorType.None
        }
        cachedLiveIndicatorTypeObservers[conversationId]?.postValue(type)
    }

    /**
     * Marks comments from the top of the incoming list down to the oldest pending message, which
     * is last because new ones are prepended. For ids [n2, n1, old] with pending [n2, n1], it
     * stops after n1. If that id is absent, every comment is marked. The pending list is then
     * cleared and the page cached.
     */
    suspend fun markCommentsAsNewAndUpdate(conversation: Conversation, sortSettings: OWConversationSortSettings) {
        val newMessagesList = cachedNewMessages[conversation.conversationId]
        val latestNewMessage = newMessagesList?.lastOrNull()

        latestNewMessage?.let { lastComment ->
            for (commentId in conversation.commentsIds) {
                conversation.commentsMapper[commentId]?.let { comment ->
                    comment.isNewBlitzComment = true
                }
                if (commentId == lastComment.id) break
            }
        }

        clearNewMessages(conversation.conversationId)
        updateCommentsData(conversation, sortSettings)
    }

    /**
     * Moves pending messages to the top of the cached list, newest first, and resolves each author
     * from the conversation's users, which gives null when unknown. When nothing is cached the
     * method returns and the pending list is kept. messagesCount is not changed.
     */
    suspend fun addNewRealtimeCommentsLocally(conversationId: String) {
        val cachedConversationData = cachedData.get(conversationId) ?: return
        cachedNewMessages[conversationId]?.let { newMessages ->
            newMessages.forEach { message ->
                message.isNewBlitzComment = true
                message.commentUser = cachedConversationData.second.users[message.userId]
            }
            cachedConversationData.second.commentsIds.addAll(0, newMessages.map { it.id })
            cachedConversationData.second.commentsMapper.putAll(newMessages.associateBy { it.id })
            clearNewMessages(conversationId)
            notifyConversationObservers(conversationId)
        }
    }

    /**
     * Clears the flag in place, without notifying.
     */
    suspend fun markCommentsAsViewed(conversationId: String, commentId: String) {
        val commentsMapper =
            cachedData.get(conversationId)?.second?.commentsMapper
        commentsMapper?.get(commentId)?.isNewBlitzComment = false
    }

    suspend fun getNewMessagesCounter(conversationId: String): Int {
        return cachedNewMessages[conversationId]?.size ?: 0
    }

    /**
     * The observer and the pending messages are kept. Observers receive null until new data is
     * cached.
     */
    fun clearConversationDataAndNotify(conversationId: String) {
        cachedData.remove(conversationId)
        conversationObservers[conversationId]?.postValue(null)
    }

    /**
     * When the observer LiveData exists but has no active observers (none started or resumed), its
     * cache and pending messages are dropped with it. When no LiveData exists, nothing happens.
     */
    fun observerWasRemoved(conversationId: String) {
        val hasObservers = conversationObservers[conversationId]?.hasActiveObservers()
        if (hasObservers == false) {
            conversationObservers.remove(conversationId)
            cachedData.remove(conversationId)
            cachedNewMessages.remove(conversationId)
        }
    }

    fun clearNewMessages(conversationId: String) {
        cachedNewMessages.remove(conversationId)
    }

    /**
     * Searches pending messages first, then cached conversations, and returns the first match.
     * HashMap order is unspecified, so with the same id in two conversations, which one is
     * returned is not fixed.
     */
    fun findComment(commentId: String): Comment? {
        val newMessagesIterator = cachedNewMessages.iterator()
        while (newMessagesIterator.hasNext()) {
            val newMessage = newMessagesIterator.next()
            val foundComment =
                newMessage.value.firstOrNull { it.id == commentId }
            if (foundComment != null) {
                return foundComment
            }
        }
        val cachedDataIterator = cachedData.values.iterator()
        while (cachedDataIterator.hasNext()) {
            val cachedConversation = cachedDataIterator.next()
            val potentiallyFoundComment =
                cachedConversation.second.commentsMapper[commentId]
            if (potentiallyFoundComment != null) {
                return potentiallyFoundComment
            }
        }
        return null
    }

    // Listens on Cached Comment updates and push correct comments count
    private fun notifyOnCommentsCountChange() {
        // A null value is skipped. The count goes only to the LiveData keyed by the sort settings
        // stored with the conversation, not to counters of other settings.
        cachedData.addListener { conversationId, _, value ->
            value?.first?.let { sortSetting ->
                notifyCommentsCountObservers(
                    conversationId = conversationId,
                    sortSettings = sortSetting,
                    count = value.second.messagesCount
                )
            }
        }
    }
}
