/*
 * Gson model of the "conversation" section of the remote configuration, combining feature
 * switches, timing values and display settings for conversations.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import landaZo.core.data.remote.model.CommunityGuidelinesTitleRemote
import landaZo.core.data.remote.model.decoders.StringToMapDecoder
import landaZo.core.domain.model.OWSubscriberBadgeConfiguration

/**
 * JSON keys mix snake_case ("disable_vote_up") and camelCase ("isAppealEnabled"), so renaming a
 * key must match the server exactly. "disable_share" fills disableShareComment, and
 * "translation_text_overrides" is read through StringToMapDecoder into nested maps rather than by
 * Gson's default handling. Time units differ by field: the typing interval is in seconds as an
 * Int, while the status fetch interval is in milliseconds as a Long. That fetch interval is used
 * together with statusFetchRetryCount.
 */
internal data class ConversationConfigRemote(
    @SerializedName("notify_typing_interval_sec") val notifyTypingIntervalSec: Int,
    @SerializedName("communityGuidelinesEnabled") val communityGuidelinesEnabled: Boolean?,
    @SerializedName("communityGuidelinesTitle") val communityGuidelinesTitle: CommunityGuidelinesTitleRemote?,
    @SerializedName("translation_text_overrides")
    @JsonAdapter(
        StringToMapDecoder::class
    )
    var translationTextOverrides: Map<String, Map<String, Any>>? = null,
    @SerializedName("disable_image_upload_button") val disableImageUploadButton: Boolean,
    @SerializedName("disable_vote_down") val disableVoteDown: Boolean = false,
    @SerializedName("disable_vote_up") val disableVoteUp: Boolean = false,
    @SerializedName("enable_tabs") val enableTabs: Boolean = false,
    @SerializedName("subscriber_badge") val subscriberBadge: OWSubscriberBadgeConfiguration?,
    @SerializedName("disable_online_dot_indicator") val disableOnlineDotIndicator: Boolean = false,
    @SerializedName("disable_share") val disableShareComment: Boolean = false,
    @SerializedName("showCommentEditOption") val showCommentEditOption: Boolean = true,
    @SerializedName("status_fetch_retry_count") val statusFetchRetryCount: Int,
    @SerializedName("status_fetch_interval_in_ms") val statusFetchIntervalInMs: Long,
    @SerializedName("isAppealEnabled") val isAppealEnabled: Boolean
)
