package landaZo.core.presentation.base

/**
 * One entry of a comment menu: its title and what choosing it does.
 */
data class MenuAction(val title: String, val callback: () -> Unit)
