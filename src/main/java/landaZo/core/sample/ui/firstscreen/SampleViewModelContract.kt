/*
 * Extends the base contract with separate inputs and outputs views.
 */
package landaZo.core.sample.ui.firstscreen

import landaZo.core.sample.ui.base.BaseViewModelContract

interface SampleViewModelContract : BaseViewModelContract {

    val inputs: SampleViewModelInputs
    val outputs: SampleViewModelOutputs
}
