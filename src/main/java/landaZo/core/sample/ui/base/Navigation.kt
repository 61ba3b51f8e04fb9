/*
 * Pairs a fragment class with optional arguments of that fragment's argument type.
 */
package landaZo.core.sample.ui.base

data class Navigation<F : BaseFragment<*, *, *, ARGS>, ARGS : BaseArgs>(
    val fragmentType: Class<F>,
    val args: ARGS? = null
)
