/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package landaZo.core.presentation.flow.preconversation

internal object NoOpCallbackOne : () -> Unit {
    override fun invoke() {
    }
}
