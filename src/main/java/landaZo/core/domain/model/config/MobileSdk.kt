/*
 * Holds the mobile SDK settings as a data class whose properties are filled from JSON by Gson,
 * with each @SerializedName giving the snake_case key for its property. Nested objects come from
 * the AdsWebViewConfig and PubmaticConfig types. Locale and adsWebViewConfig are the only nullable
 * properties.
 */
package landaZo.core.domain.model.config

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from the annotations and not from the property names, so a property can be
 * renamed freely, but changing an annotation string changes which key is read. For example,
 * social_connect_enabled fills isSocialLoginEnabled. The defaults apply when the class is built
 * from Kotlin code, where every parameter without one must be passed. isTypingEnabled is the only
 * var, so it can be changed after the object is built.
 */
data class MobileSdk(
    @SerializedName("enabled")
    val isEnabled: Boolean,
    @SerializedName("locale")
    val locale: String? = null,
    @SerializedName("realtime_enabled")
    val isRealTimeEnabled: Boolean = false,
    @SerializedName("blitz_enabled")
    val isBlitzEnabled: Boolean = false,
    @SerializedName("typing_enabled")
    var isTypingEnabled: Boolean = false,
    @SerializedName("profile_enabled")
    val isProfileEnabled: Boolean = false,
    @SerializedName("disable_interstitial_on_login")
    val disableInterstitialOnLogin: Boolean = false,
    @SerializedName("config_validation_time_seconds")
    val configValidationTimeSeconds: Long,
    @SerializedName("openweb_website_url")
    val openWebWebsiteUrl: String,
    @SerializedName("openweb_privacy_url")
    val openWebPrivacyUrl: String,
    @SerializedName("openweb_terms_url")
    val openWebTermsUrl: String,
    @SerializedName("ads_web_view_config_v2")
    val adsWebViewConfig: AdsWebViewConfig? = null,
    @SerializedName("social_connect_enabled")
    val isSocialLoginEnabled: Boolean,
    @SerializedName("web_ads_enabled")
    val isWebAdsEnabled: Boolean = false,
    @SerializedName("post_gif_enabled")
    val isPostGifEnabled: Boolean = true,
    @SerializedName("interstitial_enabled")
    val isInterstitialEnabled: Boolean = false,
    @SerializedName("pre_conversation_banner_enabled")
    val isPreConversationBannerEnabled: Boolean = false,
    @SerializedName("play_store_url")
    val appPlayStoreUrl: String = "",
    @SerializedName("pubmatic_config")
    val pubmaticConfig: PubmaticConfig,
    @SerializedName("disable_ads_for_subscribers")
    val disableAdsForSubscribers: Boolean = false,
    @SerializedName("should_show_comment_counter")
    val shouldShowCommentCounter: Boolean,
    @SerializedName("comment_counter_characters_limit")
    val commentCounterCharactersLimit: Int,
    @SerializedName("report_reasons_support")
    val reportReasonsSupport: Boolean,
    @SerializedName("should_show_report_reasons_counter")
    val shouldShowReportReasonsCounter: Boolean,
    @SerializedName("report_reasons_counter_max_length")
    val reportReasonsCounterMaxLength: Int,
    @SerializedName("crash_catch_tool_enabled")
    val isCrashCatchToolEnabled: Boolean = true,
)
