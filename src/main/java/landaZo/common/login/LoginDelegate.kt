package landaZo.common.login

import android.content.Context

/**
 * Host hook for logging users in through the host's own login.
 */
interface LoginDelegate {
    fun startLoginUIFlow(activityContext: Context)
    fun renewSSOAuthentication(userId: String)
    fun shouldDisplayLoginPromptForGuests(): Boolean = false
}
