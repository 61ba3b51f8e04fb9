/*
 * LiveData observer that wraps a plain function. Its equality and hash come from the wrapped
 * function, so two wrappers around the same function count as the same observer wherever observers
 * are matched by equals.
 */
package landaZo.core.presentation.flow.conversation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<TType>(
    private val function: (TType?) -> Unit,
) : Observer<TType>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<Unit> = function

    override fun equals(other: Any?): Boolean =
        (other is Observer<*>) && (other is FunctionAdapter)
            && (getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate())

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: TType?) {
        function(t)
    }
}
