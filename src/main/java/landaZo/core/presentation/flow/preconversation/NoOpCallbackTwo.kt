/*
 * A second singleton callback whose invoke has an empty body.
 */
package landaZo.core.presentation.flow.preconversation

internal object NoOpCallbackTwo : () -> Unit {
    override fun invoke() {
    }
}
