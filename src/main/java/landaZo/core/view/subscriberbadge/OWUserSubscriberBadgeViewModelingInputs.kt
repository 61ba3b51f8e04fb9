/*
 * Declares the one input of the subscriber badge view model, which sets the icon color.
 */
package landaZo.core.view.subscriberbadge

internal interface OWUserSubscriberBadgeViewModelingInputs {
    suspend fun configure(iconColor: Int)
}
