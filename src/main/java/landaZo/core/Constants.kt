/*
 * Shared compile-time values for the core module: flavor and refresh settings, service base paths,
 * request header names and values, comment paging sizes, extra keys, rank action strings and the
 * camera permission list.
 */
package landaZo.core

import android.Manifest

object Constants {

    // General
    const val BUILD_TEST_FLAVOR = "internal"
    const val CLUSTER = "CLUSTER"
    const val PRODUCTION = "PRODUCTION"
    const val STAGING = "STAGING"
    const val DEFAULT_CONFIG_REFRESH_TIME_SECONDS = 1800L // 30 minutes
    const val TIMEOUT = 30L
    const val RETRY_TIMES: Int = 3
    /**
     * Used to turn second-based values into milliseconds, for example 1800 seconds of config
     * refresh becomes 1800 * 1000 = 1,800,000 ms.
     */
    const val MILLIS_IN_ONE_SECOND: Long = 1000

    // Url
    const val BASE_URL = "https://mobile-gw.vendor.example/"
    const val BASE_CLOUDINARY_URL = "https://images.vendor.example/image/upload/"
    const val CDN_BASE_URL = "https://static-cdn.vendor.example/production/"
    const val CLOUDINARY_API_KEY = "YOUR_CLOUDINARY_API_KEY"
    /**
     * Path segments end with a slash so they can be appended one after another to a base URL
     * without adding separators.
     */
    const val AVATAR_URL = "avatars/"
    const val ICONS_PATH = "icons/"
    const val CUSTOM_PATH = "custom/"
    const val FONT_AWESOME_PATH = "font-awesome/"
    const val FONT_AWESOME_VERSION_PATH = "v5.15.2/"

    const val REPLY_DEPTH = 1
    const val COUNT_REPLIES_ON_PAGE_COMPACT = 5
    const val COMMENT_DEPTH = 2
    const val COUNT_COMMENTS_ON_PAGE = 16

    // Images size
    const val IMAGE_MAX_HEIGHT = 180

    // Header names
    const val HOST = "Host"
    const val AUTHORIZATION_HEADER = "authorization"
    const val SPOT_HEADER = "x-spot-id"
    const val OPENWEB_TOKEN_HEADER = "x-openweb-token"
    const val POST_HEADER = "x-post-id"
    const val PAGE_VIEW_ID_HEADER = "x-landazo-page-view-id"
    const val PLATFORM_HEADER = "x-platform"
    const val GUID_HEADER = "x-guid"
    const val PLATFORM_VERSION_HEADER = "x-platform-version"
    const val SDK_VERSION_HEADER = "x-sdk-version"
    const val USER_AGENT_HEADER = "User-Agent"
    const val MOBILE_GW_VERSION_HEADER = "x-moblie-gw-version"
    const val PUBLISHER_APP_VERSION_HEADER = "x-app-version"
    const val PUBLISHER_APP_SCHEME_HEADER = "x-app-scheme"

    // Header values
    const val HOST_VALUE = "mobile-gw.vendor.example"
    /**
     * An alpha fraction in the 0 to 1 range, so 0.4f leaves images at 40 percent opacity while
     * they load.
     */
    const val IMAGE_LOADING_OPACITY = 0.4f
    const val CLOUDINARY_ICON_PREFIX = "f_png/"
    const val DEFAULT_CONVERSATION_ID = "default"
    const val EXTRA_USER_ID = "extra_user_id"
    const val EXTRA_IS_THREAD = "is_thread"
    /**
     * These two keys contain spaces rather than underscores, so readers and writers must both use
     * the constants instead of retyping the names.
     */
    const val EXTRA_REPLY_COMMENT_INFO = "reply comment info"
    const val EXTRA_EDIT_COMMENT_INFO = "edit comment info"
    const val EXTRA_CONVERSATION_OPTIONS = "conversation_options"
    const val EXTRA_GUIDELINES_URL = "extra_guidelines_url"
    const val EXTRA_THEME_PARAMS = "extra_theme_params"
    const val EXTRA_USER_ACTION = "userActionType"
    /**
     * Each rank action has a matching toggle-prefixed string alongside it.
     */
    const val RANK_LIKE = "like"
    const val RANK_LIKE_TOGGLE = "toggle-like"
    const val RANK_DISLIKE = "dislike"
    const val RANK_DISLIKE_TOGGLE = "toggle-dislike"
    const val GW_VERSION = "v1.0.0"

    const val WEB_VIEW_ADS_AB_TEST_NAME = "56"

    /**
     * Declared as val rather than const because listOf is not a compile-time constant; it holds
     * the same permission as PermissionsRequestType.CREATE_COMMENT_CAMERA.
     */
    val NEEDED_PERMISSIONS_FOR_IMAGE = listOf(Manifest.permission.CAMERA)
}
