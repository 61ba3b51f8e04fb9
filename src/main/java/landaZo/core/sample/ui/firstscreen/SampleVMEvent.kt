/*
 * Screen-specific events from the sample view model, separate from the shared base events.
 */
package landaZo.core.sample.ui.firstscreen

sealed class SampleVMEvent
