/*
 * Ties the base view-model contract to separate input and output views of one view model.
 */
package landaZo.core.presentation.navigation

import landaZo.core.sample.ui.base.BaseViewModelContract

internal interface NavigationActivityVMContract : BaseViewModelContract {
    val inputs: NavigationActivityVMInputsContract
    val outputs: NavigationActivityVMOutputsContract
}
