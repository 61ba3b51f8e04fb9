/*
 * Adapts a plain function into a LiveData Observer, so it can be registered and removed by
 * function identity.
 */
package landaZo.core.presentation.flow.comment

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are equal.
    override fun equals(other: Any?): Boolean = other is FunctionObserver && function == other.function

    /**
     * Matches equals, as hashed collections require.
     */
    override fun hashCode(): Int = function.hashCode()
}
