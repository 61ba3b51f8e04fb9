package landaZo.common.conversation.comment

/**
 * Indicating the different accessory views that can be provided for comment creation
 */
sealed class OWAccessoryViewType {

    /**
     * The bottom toolbar accessory view.
     */
    data object BottomToolbar : OWAccessoryViewType()

    /**
     * Indicating there is no additional accessory view.
     */
    data object None : OWAccessoryViewType()
}
