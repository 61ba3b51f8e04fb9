/*
 * Loads one page of a post's conversation and keeps the local comment store in step with it.
 * `execute` first clears cached comments when this is the first top-level page, then picks a sort
 * option and reads the conversation from the repository. Under newest sort it patches the result
 * with the comment the caller passes in. It then stores the current user's SSO key, saves the
 * comments or replies locally, and clears cached new messages, again only for a first top-level
 * page. Saving must follow the patching so the stored data includes the inserted comment.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.Constants
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.remote.model.OWConversationSortSettings
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.CommentRepository
import landaZo.core.data.repository.ConfigRepository
import landaZo.core.data.repository.ConversationRepository
import landaZo.core.data.repository.UserRepository
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.base.BaseUseCase
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.ExtractData
import landaZo.core.domain.model.User

/**
 * Amount added to `messagesCount` when a passed-in comment is inserted into the conversation.
 */
private const val TRANSFER_ONE_POINT = 1

class GetConversationUseCase @Inject internal constructor(
    private val conversationRepository: ConversationRepository,
    private val commentRepository: CommentRepository,
    private val configRepository: ConfigRepository,
    private val userRepository: UserRepository
) :
    BaseUseCase<GetConversationUseCase.InParams, GetConversationUseCase.OutParams>() {
    /**
     * Offset 0 with a null `parentId` marks a first top-level page, which triggers both clearing
     * steps; a non-empty `parentId` sends saving to the replies path.
     */
    data class InParams(
        val postId: String,
        val offset: Int = 0,
        val extractData: Boolean = false,
        val sortOption: OWConversationSortOption? = null,
        val parentId: String? = null,
        val messageId: String? = null,
        val count: Int = Constants.COUNT_COMMENTS_ON_PAGE,
        val childCount: Int? = null,
        val comment: Comment? = null,
        val depth: Int = 2,
        val needMarkNewMessages: Boolean = false,
        val isThread: Boolean,
        val tabId: String?
    )

    class OutParams(
        val conversation: Conversation,
        val user: User?,
        val extractData: ExtractData?
    )

    override suspend fun execute(params: InParams): OutParams {
        clearCachedComments(params)
        /**
         * The caller's choice wins, then the config's `init.sortBy`, then BEST; a config error is
         * thrown rather than falling back.
         */
        val sortOption = params.sortOption ?: getSortTypeFromConfig() ?: OWConversationSortOption.BEST
        val request = ReadConversationRequest(
            offset = params.offset,
            count = params.count,
            childCount = params.childCount,
            sortBy = sortOption,
            parentId = params.parentId,
            messageId = params.messageId,
            extractData = params.extractData,
            depth = params.depth,
            tabId = params.tabId
        )
        /**
         * Declared as `var` because the next step may replace it with the patched conversation.
         */
        var conversation = conversationRepository.readConversation(params.postId, request)
        conversation = getFullConversation(sortOption, conversation, params.comment)
        conversation.currentUser?.ssoPrimaryKey?.let { sso ->
            userRepository.saveUserSSOKey(sso)
        }
        saveCommentsLocally(params, sortOption, conversation)
        clearCachedNewMessages(params)

        return OutParams(
            conversation = conversation,
            user = conversation.currentUser,
            extractData = conversation.extractData
        )
    }

    /**
     * Returns null only when the stored config has no `init` or no `sortBy`; an error response
     * propagates out of `execute` before any read happens.
     */
    private fun getSortTypeFromConfig(): OWConversationSortOption? {
        return when (val response = configRepository.getExistConfig()) {
            is LandaZoResponse.Success -> {
                response.data.init?.sortBy
            }
            is LandaZoResponse.Error -> {
                throw response.error
            }
        }
    }
    /**
     * Only offset 0 with a null `parentId` clears; a call with offset 20, or any reply page, keeps
     * the cache.
     */
    private fun clearCachedComments(param: InParams) {
        if (param.offset == 0 && param.parentId == null) {
            commentRepository.clearCachedComments(param.postId, isThread = param.isThread)
        }
    }
    private fun clearCachedNewMessages(param: InParams) {
        if (param.offset == 0 && param.parentId == null) {
            commentRepository.clearNewMessages(param.postId, isThread = param.isThread)
        }
    }
    /**
     * With no returned ids and no comment passed, the conversation comes back untouched; otherwise
     * both patches run, and each checks for NEWEST itself.
     */
    private fun getFullConversation(sortOption: OWConversationSortOption?, conversation: Conversation, comment: Comment?): Conversation {
        return if (conversation.commentsIds.isEmpty() && comment == null) {
            conversation
        } else {
            updateDisplayNameIfServerHasAnOldOne(
                sortOption,
                addLastPostedCommentIfNeed(sortOption, conversation, comment),
                comment
            )
        }
    }

    /**
     * Mutates the conversation in place and skips ids already present, so repeated calls never
     * duplicate. For example, 10 messages without the comment become 11, with its id first in
     * `commentsIds` and its object in `commentsMapper`.
     */
    private fun addLastPostedCommentIfNeed(
        sortOption: OWConversationSortOption?,
        conversation: Conversation,
        comment: Comment?
    ): Conversation {
        return if (sortOption == OWConversationSortOption.NEWEST && comment != null) {
            val commentExists = conversation.commentsIds.any { it == comment.id }
            if (!commentExists) {
                conversation.messagesCount += TRANSFER_ONE_POINT
                conversation.commentsIds.add(0, comment.id)
                conversation.commentsMapper[comment.id] = comment
            }
            conversation
        } else {
            conversation
        }
    }

    /**
     * Runs only under NEWEST when the passed comment's user has a non-empty display name. It
     * stores a copy of the current user's entry from `users` carrying that name. If `users` has no
     * such entry, the comment's user is stored instead. Nothing is stored when `currentUser` or
     * its id is null.
     */
    private fun updateDisplayNameIfServerHasAnOldOne(
        sortOption: OWConversationSortOption?,
        conversation: Conversation,
        comment: Comment?
    ): Conversation {
        if (comment != null && sortOption == OWConversationSortOption.NEWEST && comment.commentUser?.displayName?.isNotEmpty() == true) {
            val userFromResponse = conversation.users
                .get(conversation.currentUser?.id)
                ?.copy(
                    displayName = comment.commentUser?.displayName
                ) ?: comment.commentUser
            conversation.currentUser?.id?.let { id ->
                userFromResponse?.let { usr ->
                    conversation.users.put(id, usr)
                }
            }
        }
        return conversation
    }

    private suspend fun saveCommentsLocally(
        param: InParams,
        sortOption: OWConversationSortOption?,
        conversation: Conversation
    ) {
        // A null `tabId` falls back to the default filter tab's id.
        val config = OWConversationSortSettings(param.tabId ?: Tab.ConversationFilter.DEFAULT_TAB.id, sortOption)
        // Here an empty `parentId` also counts as top-level, while the clearing steps require it
        // to be null. The marking branch is the only one that passes no `isThread` flag.
        when {
            param.parentId.isNullOrEmpty() && !param.needMarkNewMessages -> {
                commentRepository.updateCommentsData(
                    conversation,
                    config,
                    isThread = param.isThread
                )
            }
            param.parentId.isNullOrEmpty() && param.needMarkNewMessages -> {
                commentRepository.markCommentsAsNewAndUpdate(conversation, config)
            }
            else -> {
                commentRepository.updateRepliesData(conversation, isThread = param.isThread)
            }
        }
    }
}
