/*
 * Two flags reporting whether real-time and blitz modes are enabled.
 */
package landaZo.core.domain.model

internal data class RealTimeAvailability(
    val isRealTimeEnabled: Boolean,
    val isBlitzEnabled: Boolean
)
