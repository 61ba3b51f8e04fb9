package landaZo.core.view.subscriberbadge

/**
 * The subscriber badge's view model, split into what the view sends and what it observes.
 */
internal interface OWUserSubscriberBadgeViewModeling {
    val inputs: OWUserSubscriberBadgeViewModelingInputs
    val outputs: OWUserSubscriberBadgeViewModelingOutputs
}
