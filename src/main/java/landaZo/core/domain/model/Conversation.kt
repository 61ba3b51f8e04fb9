package landaZo.core.domain.model

import landaZo.core.data.remote.model.OWConversationSortOption

/**
 * A loaded (part of a) conversation: comment ids in display order and the comments and users by id.
 */
data class Conversation(
    val conversationId: String,
    val commentsIds: MutableList<String> = mutableListOf(),
    val commentsMapper: MutableMap<String, Comment> = mutableMapOf(),
    val users: MutableMap<String, User> = mutableMapOf(),
    var messagesCount: Int = 0,
    val extractData: ExtractData? = null,
    val currentUser: User? = null,
    val hasNext: Boolean = false,
    val offset: Int = 0,
    val readOnly: Boolean = false,
    val sortBy: OWConversationSortOption? = null,
    val communityQuestion: String? = null,
    val maxDepth: Int = 0
) {
    /**
     * A copy whose lists, maps and comments can be changed without touching this one.
     */
    fun deepCopy(): Conversation = copy(
        commentsIds = commentsIds.toMutableList(),
        commentsMapper = commentsMapper.mapValuesTo(LinkedHashMap()) { it.value.deepCopy() },
        users = users.mapValuesTo(LinkedHashMap()) { it.value.copy() }
    )
}
