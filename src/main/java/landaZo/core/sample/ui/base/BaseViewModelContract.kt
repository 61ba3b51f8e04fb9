package landaZo.core.sample.ui.base

/**
 * Marker of the contracts (inputs and outputs) a fragment's view model offers its fragment.
 */
interface BaseViewModelContract
