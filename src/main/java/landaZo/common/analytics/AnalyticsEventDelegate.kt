/*
 * Host hook that receives each analytics event along with its type.
 */
package landaZo.common.analytics

import landaZo.common.model.Event

interface AnalyticsEventDelegate {
    fun trackEvent(type: AnalyticsEventType, event: Event)
}
