/*
 * Builds a URL for a web SDK page from a Params object and opens it in a Chrome Custom Tab.
 * openWebModule calls getUrl, which always adds module name, spot id and post id. It adds user id,
 * single-use ticket, theme and a comment-filter key only when those are set.
 */
package landaZo.core.utils

import android.content.Context
import android.net.Uri
import javax.inject.Inject
import landaZo.common.options.theme.LandaZoThemeMode

class WebSDKProvider @Inject constructor(
) {
    private val baseUrl: Uri = Uri.parse("https://sdk.openweb.com/index.html")
    /**
     * Query key appended only when shouldSuppressFinmbFilter is true.
     */
    private val tenantConfigCommentsFilter = "tenant_config.user-profile.keys_to_filter_comments"

    enum class WebModule(val moduleName: String) {
        PROFILE("user-profile")
    }

    class Params(
        var module: WebModule,
        var spotId: String,
        var postId: String? = "default",
        var userId: String? = null,
        var userSingleUseToken: String? = null,
        var theme: LandaZoThemeMode? = null,
        var shouldSuppressFinmbFilter: Boolean = false,
    )

    fun openWebModule(context: Context, params: Params) {
        context.openChromeCustomTab(getUrl(params))
    }

    private fun getUrl(params: Params): String {
        baseUrl.buildUpon().apply {
            appendQueryParameter("module_name", params.module.moduleName)
            appendQueryParameter("spot_id", params.spotId)
            appendQueryParameter("post_id", params.postId)
            if (params.userId != null) {
                appendQueryParameter("user_id", params.userId)
            }
            if (params.userSingleUseToken != null) {
                appendQueryParameter("single_use_ticket", params.userSingleUseToken)
            }
            // A null theme adds no theme parameter.
            when (params.theme) {
                LandaZoThemeMode.DARK -> appendQueryParameter("theme", "dark")
                LandaZoThemeMode.LIGHT -> appendQueryParameter("theme", "light")
                else -> {}
            }
            if (params.shouldSuppressFinmbFilter) {
                // The key is added with an empty value, so only its presence carries the flag.
                appendQueryParameter(tenantConfigCommentsFilter, "")
            }
        }.build().toString().apply {
            return this
        }
    }
}
