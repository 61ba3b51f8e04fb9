/*
 * Empty marker interfaces for sample view model inputs and outputs.
 */
package landaZo.core.sample.ui.firstscreen

interface SampleViewModelInputs

interface SampleViewModelOutputs
