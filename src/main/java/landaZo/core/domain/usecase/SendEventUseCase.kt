/*
 * Builds one Event from the caller's InParam plus values gathered at send time: stored config, A/B
 * test groups for the post, user id, registration status, ad id and custom BI data. The event goes
 * first to the host delegate and then to the analytics repository, whose response is returned.
 * Data set through setCustomBiData applies to every later send on the same instance.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.model.Event
import landaZo.core.LandaZoSdkManager
import landaZo.core.android.ads.AdProvider
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.AnalyticsRepository
import landaZo.core.data.repository.UserRepository
import landaZo.core.utils.ReadingEventHelper

/**
 * Sends an analytics event to the analytics server and hands it to the host's analytics delegate.
 * READING events carry the reading time added up since the last one.
 */
class SendEventUseCase @Inject internal constructor(
    private val analyticsRepository: AnalyticsRepository,
    private val userRepository: UserRepository,
    private val readingEventHelper: ReadingEventHelper,
    private val getAbTestGroupUseCase: GetAbTestGroupUseCase,
    private val adProvider: AdProvider,
    private val getConfigUseCase: GetConfigUseCase,
    private val trackEventDelegateUseCase: TrackEventDelegateUseCase
) {
    /**
     * Volatile so that a map set on one thread is seen by a sendEvent running on another; the map
     * is only ever replaced whole here, never changed in place.
     */
    @Volatile
    private var customBiData: Map<String, String>? = null

    fun setCustomBiData(customBiData: Map<String, String>?) {
        this.customBiData = customBiData
    }

    suspend fun sendEvent(type: AnalyticsEventType, inParam: InParam): LandaZoResponse<Unit> {
        // A missing or failed config does not stop the send; it only leaves spotId null.
        val config = (getConfigUseCase.getExistConfig() as? LandaZoResponse.Success)?.data
        val abTestGroups = getAbTestGroupUseCase.execute(inParam.postId)
        // Caller values win where both exist: messageId takes commentId before messageId,
        // totalMessages takes totalMessage before messagesCount, and userId falls back to the
        // stored id. Groups (t1, A) and (t2, B) become "t1:A,t2:B", and an empty list gives null.
        // Custom BI data merges the SDK-wide map first and this instance's map second, so on a
        // shared key the instance value wins.
        val event = Event(
            type = type.value,
            postId = inParam.postId,
            spotId = config?.init?.id,
            userId = inParam.userId ?: userRepository.getUserId(),
            messageId = inParam.commentId ?: inParam.messageId,
            relatedMessageId = inParam.parentId,
            targetUserId = inParam.targetUserId,
            itemType = inParam.type,
            elementName = inParam.actionName,
            sectionInfo = inParam.sectionInfoName,
            sectionLocationInfo = inParam.sectionLocationInfo,
            totalMessages = inParam.totalMessage ?: inParam.messagesCount,
            sortName = inParam.sortName,
            readingTime = if (type == AnalyticsEventType.READING) readingEventHelper.takeReadingTime() else null,
            isRegistered = userRepository.isUserRegistered(),
            adId = adProvider.adId,
            abTestGroup = abTestGroups.takeIf { it.isNotEmpty() }?.joinToString(",") { "${it.testName}:${it.group}" },
            customBiData = LandaZoSdkManager.instance.getCustomBIData().orEmpty() + customBiData.orEmpty()
        )
        // The delegate receives the event even when the later server send fails.
        trackEventDelegateUseCase.trackEvent(type, event)
        return analyticsRepository.sendEvent(inParam.postId, event, type)
    }

    class InParam(
        val postId: String,
        val commentId: String? = null,
        val messageId: String? = null,
        val parentId: String? = null,
        val userId: String? = null,
        val targetUserId: String? = null,
        val sectionInfoName: String? = null,
        val sectionLocationInfo: String? = null,
        val totalMessage: Int? = null,
        val messagesCount: Int? = null,
        val sortName: String? = null,
        val type: String? = null,
        val actionName: String? = null
    )
}
