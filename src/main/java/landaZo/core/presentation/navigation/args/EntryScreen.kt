package landaZo.core.presentation.navigation.args

/**
 * The first screen of a flow started through NavigationFragment.
 */
enum class EntryScreen {
    PRE_CONVERSATION,
    CONVERSATION
}
