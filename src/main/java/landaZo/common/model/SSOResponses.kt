package landaZo.common.model

/**
 * First SSO step: codeA goes to the host's backend.
 */
data class StartSSOResponse(
    val codeA: String?,
    val autoComplete: Boolean = false,
    val success: Boolean = codeA != null
)

/**
 * Last SSO step: the user the session now belongs to.
 */
data class CompleteSSOResponse(
    val userId: String?,
    val success: Boolean = userId != null
)

/**
 * Login state of the current user.
 */
data class UserStatusResponse(
    val userId: String?,
    val loginStatus: landaZo.common.login.LoginStatus
)

/**
 * Comment counters of one conversation.
 */
data class ConversationCounters(
    val comments: Int = 0,
    val replies: Int = 0
)
