/*
 * Holds the conversation settings read from JSON, one property per key named in its
 * @SerializedName annotation. The keys mix snake_case and camelCase, so renaming a property is
 * safe only if its annotation stays unchanged. Most switches are "disable_" flags defaulting to
 * false, which leaves the feature on when the key is absent.
 */
package landaZo.core.domain.model.config

import com.google.gson.annotations.SerializedName
import landaZo.core.domain.model.CommunityGuidelinesTitle
import landaZo.core.domain.model.OWSubscriberBadgeConfiguration
import landaZo.core.domain.model.TranslationTextOverrides

/**
 * Units differ between fields: the typing-notify interval is in seconds, the status-fetch interval
 * in milliseconds. The translation overrides are keyed first by a String, then by a
 * TranslationTextOverrides value.
 */
data class ConversationConfig(
    @SerializedName("notify_typing_interval_sec") val notifyTypingIntervalSec: Int,
    @SerializedName("communityGuidelinesEnabled") val communityGuidelinesEnabled: Boolean? = false,
    @SerializedName("communityGuidelinesTitle") val communityGuidelinesTitle: CommunityGuidelinesTitle? = null,
    @SerializedName("disable_image_upload_button") val disableImageUploadButton: Boolean = false,
    @SerializedName("translation_text_overrides") val translationTextOverrides: Map<String, Map<TranslationTextOverrides, String>>? = null,
    @SerializedName("disable_vote_down") val disableVoteDown: Boolean = false,
    @SerializedName("disable_vote_up") val disableVoteUp: Boolean = false,
    @SerializedName("enable_tabs") val enableTabs: Boolean = false,
    @SerializedName("subscriber_badge") val subscriberBadge: OWSubscriberBadgeConfiguration? = null,
    @SerializedName("disable_online_dot_indicator") val disableOnlineDotIndicator: Boolean = false,
    @SerializedName("disable_share") val disableShareComment: Boolean = false,
    @SerializedName("showCommentEditOption") val showCommentEditOption: Boolean = true,
    @SerializedName("status_fetch_retry_count") val statusFetchRetryCount: Int,
    @SerializedName("status_fetch_interval_in_ms") val statusFetchIntervalInMs: Long,
    @SerializedName("isAppealEnabled") val isAppealEnabled: Boolean
)
