/*
 * Spot configuration as Gson maps it: each section is a nullable property read from its snake_case
 * JSON key, and the other types here model the JSON objects of particular settings. toJson and
 * fromJson create a fresh Gson on each call, and fromJson returns null instead of throwing on text
 * Gson cannot parse. ConsistentCopyVisibility gives copy() the internal constructor's visibility,
 * so code outside this module cannot build or copy a Config directly.
 */
package landaZo.core.domain.model.config

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.domain.model.AbTestVersionData
import landaZo.core.domain.model.LandaZoConnect

/**
 * A spot's configuration. It is kept in the preferences as JSON ([toJson]/[fromJson]);
 * [lastRefreshedTime] is when it was fetched (ms), and decides how long the copy is used.
 */
@ConsistentCopyVisibility
data class Config internal constructor(
    @SerializedName("init") val init: Init? = null,
    @SerializedName("conversation") val conversationConfig: ConversationConfig? = null,
    @SerializedName("realtime") val realtimeConfig: RealtimeConfig? = null,
    @SerializedName("mobile_sdk") val mobileSdk: MobileSdk? = null,
    @SerializedName("moderation") val moderation: ModerationConfig? = null,
    @SerializedName("ab_test_versions") val abTestVersions: AbTestVersions? = null,
    @SerializedName("shared") internal val shared: SharedConfig? = null,
    @SerializedName("last_refreshed_time") val lastRefreshedTime: Long = System.currentTimeMillis()
) {
    /**
     * lastRefreshedTime is written under last_refreshed_time too, so a config read back from this
     * JSON keeps its original fetch time.
     */
    fun toJson(): String = Gson().toJson(this)

    companion object {
        /**
         * Null when the text is not a config.
         */
        fun fromJson(json: String): Config? = runCatching { Gson().fromJson(json, Config::class.java) }.getOrNull()
    }
}

/**
 * Basic spot settings under the init key: identity, branding, language, posting and liking
 * policies, sort order, login networks and SSO.
 */
data class Init(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("brand_color") val brandColor: String? = null,
    @SerializedName("main_language") val mainLanguage: String? = null,
    @SerializedName("monetized") val monetized: Boolean = false,
    @SerializedName("policy_force_register") val policyForceRegister: Boolean = false,
    @SerializedName("policy_allow_guests_to_like") val policyAllowGuestsToLike: Boolean = false,
    @SerializedName("sort_by") val sortBy: OWConversationSortOption? = null,
    @SerializedName("website_url") val websiteUrl: String? = null,
    @SerializedName("connect_networks") val connectNetworks: List<LandaZoConnect>? = null,
    @SerializedName("sso_enabled") val ssoEnabled: Boolean = false,
    @SerializedName("giphy_level") val giphyLevel: String? = null
)

data class RealtimeConfig(
    @SerializedName("start_timeout_milliseconds") val startTimeoutMilliseconds: Long = 0L
)

/**
 * Nullable: OWAuthenticationManager requires a logged-in user for reporting only when this is
 * true; null and false both let guests report.
 */
data class ModerationConfig(
    @SerializedName("block_report_by_registered") val blockReportByRegistered: Boolean? = null
)

/**
 * A Set of data-class entries: two entries with the same test name and version count once, while
 * two versions of one test are both kept.
 */
data class AbTestVersions(
    @SerializedName("ab_test_versions_data") val abTestVersionsData: Set<AbTestVersionData> = emptySet()
)

/**
 * Web-view ads of the four A/B groups.
 */
data class AdsWebViewConfig(
    @SerializedName("a") val adsWebViewA: AdsWebViewData? = null,
    @SerializedName("b") val adsWebViewB: AdsWebViewData? = null,
    @SerializedName("c") val adsWebViewC: AdsWebViewData? = null,
    @SerializedName("d") val adsWebViewD: AdsWebViewData? = null
)

/**
 * Each field is nullable, so a missing width or height stays null rather than becoming 0.
 */
data class AdsWebViewData(
    @SerializedName("url") val url: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null
)

data class PubmaticConfig(
    @SerializedName("pub_id") val pubId: String? = null,
    @SerializedName("ad_unit_id") val adUnitId: String? = null,
    @SerializedName("profile_id") val profileId: Int = 0
)

/**
 * Report reasons in server order; each reason's report_type maps to a CommentReportType, and
 * required_additional_info defaults to false.
 */
internal data class ReportReasonsOptions(
    @SerializedName("reasons") val reasons: List<ReportReason> = emptyList()
) {
    data class ReportReason(
        @SerializedName("report_type") val reportType: landaZo.core.domain.appenum.CommentReportType,
        @SerializedName("required_additional_info") val requiredAdditionalInfo: Boolean = false
    )
}
