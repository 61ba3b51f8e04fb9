package landaZo.core.view.onlineusersviewingcounter

/**
 * The online viewers counter's view model, split into what the view sends and what it observes.
 */
internal interface OnlineViewingUsersCounterViewModeling {
    val inputs: OnlineViewingUsersCounterViewModelingInputs
    val outputs: OnlineViewingUsersCounterViewModelingOutputs
}
