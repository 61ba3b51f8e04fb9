/*
 * Declares the state flows a subscriber badge view reads: subscriber status, image URL and icon
 * color.
 */
package landaZo.core.view.subscriberbadge

import kotlinx.coroutines.flow.StateFlow

internal interface OWUserSubscriberBadgeViewModelingOutputs {
    val isSubscriber: StateFlow<Boolean>
    val imageURL: StateFlow<String?>
    val iconColor: StateFlow<Int?>
}
