/*
 * Passes analytics events straight to the SDK manager, so callers can report an event type and its
 * data without holding the manager themselves.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.common.analytics.AnalyticsEventType
import landaZo.common.model.Event
import landaZo.core.LandaZoSdkManager

class TrackEventDelegateUseCase @Inject constructor(
    private val landaZoSdkManager: LandaZoSdkManager
) {

    fun trackEvent(type: AnalyticsEventType, event: Event) {
        landaZoSdkManager.trackEvent(type, event)
    }
}
