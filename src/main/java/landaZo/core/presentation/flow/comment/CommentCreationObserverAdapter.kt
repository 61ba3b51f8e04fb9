/*
 * Wraps a lambda as a LiveData Observer that is also a FunctionAdapter. Two wrappers around the
 * same function object are therefore equal and hash alike.
 */
package landaZo.core.presentation.flow.comment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CommentCreationObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            // Matches any Observer that is also a FunctionAdapter, and compares the wrapped
            // functions with their own equals.
            functionDelegate == (other as FunctionAdapter).functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
