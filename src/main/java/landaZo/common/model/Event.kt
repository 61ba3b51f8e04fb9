package landaZo.common.model

import com.google.gson.annotations.SerializedName

/**
 * Body of an analytics event, as posted to the analytics server and handed to the host's
 * analytics delegate.
 */
data class Event(
    @SerializedName("type") val type: String,
    @SerializedName("post_id") val postId: String,
    @SerializedName("spot_id") val spotId: String? = null,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("message_id") val messageId: String? = null,
    @SerializedName("related_message_id") val relatedMessageId: String? = null,
    @SerializedName("target_user_id") val targetUserId: String? = null,
    @SerializedName("item_type") val itemType: String? = null,
    @SerializedName("element_name") val elementName: String? = null,
    @SerializedName("section_info") val sectionInfo: String? = null,
    @SerializedName("engine_status_type") val sectionLocationInfo: String? = null,
    @SerializedName("total_messages") val totalMessages: Int? = null,
    @SerializedName("sort_name") val sortName: String? = null,
    @SerializedName("reading_time") val readingTime: Long? = null,
    @SerializedName("is_registered") val isRegistered: Boolean? = null,
    @SerializedName("ad_id") val adId: String? = null,
    @SerializedName("ab_test_group") val abTestGroup: String? = null,
    @SerializedName("custom_bi_data") val customBiData: Map<String, String>? = null
)
