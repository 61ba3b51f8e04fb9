/*
 * Adds identifying headers, read from preferences and the app's resources, to each outgoing
 * request. It also stores the session tokens the server returns. Values are read once per request
 * before it proceeds and written after the response arrives, so a token returned by one call is
 * sent on the next.
 */
package landaZo.core.data.api.interceptor

import javax.inject.Inject
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.utils.ResourceProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends who is calling (spot, device guid, page view, host app) and the session tokens with every
 * request, and keeps the tokens the server hands back in its response headers.
 */
internal class HeaderInterceptor @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val resourceProvider: ResourceProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value of the same name already on the request, so platform and app
        // scheme are sent exactly as given here.
        val builder = chain.request().newBuilder()
            .header(HEADER_PLATFORM, PLATFORM)
            .header(HEADER_APP_SCHEME, resourceProvider.getAppScheme())
        // Empty stored values are skipped rather than sent blank. The same rule holds for every
        // optional header below.
        sharedPreferencesProvider.getSpotId().takeIf { it.isNotEmpty() }?.let { builder.header(HEADER_SPOT_ID, it) }
        sharedPreferencesProvider.getGuid().takeIf { it.isNotEmpty() }?.let { builder.header(HEADER_GUID, it) }
        sharedPreferencesProvider.getPageViewId().takeIf { it.isNotEmpty() }?.let { builder.header(HEADER_PAGE_VIEW_ID, it) }
        sharedPreferencesProvider.getSpotLanguage().takeIf { it.isNotEmpty() }?.let { builder.header(HEADER_LANGUAGE, it) }
        sharedPreferencesProvider.getAuthToken().takeIf { it.isNotEmpty() }?.let { builder.header(HEADER_AUTHORIZATION, it) }
        // getOpenwebToken can return null, so it is null-checked before the emptiness test. The
        // other getters return non-null strings.
        sharedPreferencesProvider.getOpenwebToken()?.takeIf { it.isNotEmpty() }?.let { builder.header(HEADER_OPENWEB_TOKEN, it) }

        val response = chain.proceed(builder.build())

        // An absent or empty response header leaves the saved token as it was; only a non-empty
        // value overwrites it.
        response.header(HEADER_AUTHORIZATION)?.takeIf { it.isNotEmpty() }?.let { sharedPreferencesProvider.saveAuthToken(it) }
        response.header(HEADER_OPENWEB_TOKEN)?.takeIf { it.isNotEmpty() }?.let { sharedPreferencesProvider.saveOpenwebToken(it) }
        return response
    }

    /**
     * OkHttp matches header names without regard to case, so Authorization and x-openweb-token are
     * found in the response whatever case the server uses.
     */
    private companion object {
        const val HEADER_SPOT_ID = "x-spot-id"
        const val HEADER_GUID = "x-guid"
        const val HEADER_PAGE_VIEW_ID = "x-page-view-id"
        const val HEADER_PLATFORM = "x-platform"
        const val HEADER_APP_SCHEME = "x-app-scheme"
        const val HEADER_LANGUAGE = "Accept-Language"
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_OPENWEB_TOKEN = "x-openweb-token"
        const val PLATFORM = "android"
    }
}
