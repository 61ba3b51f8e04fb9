package landaZo.core.domain.model

/**
 * One realtime poll's result for a conversation. [serverTime] and [nextFetchTime] are in seconds.
 */
data class RealtimeData(
    val commentsCount: Int = 0,
    val repliesCount: Int = 0,
    val typingCount: Int = 0,
    val newMessages: List<Comment> = emptyList(),
    val updatedMessagesList: List<Comment> = emptyList(),
    val onlineUsers: List<User> = emptyList(),
    val onlineViewingUsers: OnlineViewingUsers = OnlineViewingUsers(0),
    val serverTime: Long,
    val nextFetchTime: Long
)

data class OnlineViewingUsers(val count: Int)
