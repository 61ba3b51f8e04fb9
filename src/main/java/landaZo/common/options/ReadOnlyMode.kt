package landaZo.common.options

/**
 * DEFAULT follows the conversation's own read-only flag; ENABLE and DISABLE override it.
 */
enum class ReadOnlyMode {
    DEFAULT, ENABLE, DISABLE
}
