/*
 * Groups the view model's input and output contracts and extends the base view model contract.
 */
package landaZo.core.view.filtertabs

import landaZo.core.sample.ui.base.BaseViewModelContract

internal interface FilterTabsVMContract : BaseViewModelContract {
    val inputs: FilterTabsVMInputsContract
    val outputs: FilterTabsVMOutputsContract
}
