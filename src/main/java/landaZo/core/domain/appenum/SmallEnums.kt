package landaZo.core.domain.appenum

enum class ConversationErrorType {
    NETWORK_ERROR, ANOTHER_ERROR
}

/**
 * The current user's vote on a comment; [state] is the value of Rank.rankedByCurrentUser.
 */
enum class LikeState(val state: Int) {
    DISLIKE(-1), NONE(0), LIKE(1)
}

enum class ToolbarType {
    NONE, REGULAR
}

/**
 * What a screen was opened to do; restored by name.
 */
enum class UserActionEventType {
    ADD_COMMENT, REPLY_COMMENT, EDIT_COMMENT, REPORT_REASONS, COMMENT_CLARITY, COMMENT_THREAD, OPEN_BLITZ
}

enum class UserRegistrationState {
    REGISTERED, GUEST_CAN_POST, GUEST_CAN_POST_WITH_NICKNAME, GUEST_NOT_ALLOW_POST
}
