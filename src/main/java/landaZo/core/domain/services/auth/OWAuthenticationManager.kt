package landaZo.core.domain.services.auth

import landaZo.core.domain.model.config.Config

/**
 * How far a user must be signed in; later values need more.
 */
internal enum class OWAuthenticationLevel {
    Guest, LoggedIn
}

/**
 * User actions whose required authentication the spot's config decides.
 */
internal sealed class OWUserAction {
    data object ReportingComment : OWUserAction()
}

internal object OWAuthenticationManager {
    /**
     * Reporting needs a logged-in user when the spot blocks reports from others
     * (moderation.block_report_by_registered); otherwise guests may report.
     */
    fun requiredAuthenticationLevel(action: OWUserAction, config: Config?): OWAuthenticationLevel = when (action) {
        OWUserAction.ReportingComment ->
            if (config?.moderation?.blockReportByRegistered == true) OWAuthenticationLevel.LoggedIn
            else OWAuthenticationLevel.Guest
    }
}
