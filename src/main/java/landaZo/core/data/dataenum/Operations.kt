package landaZo.core.data.dataenum

/**
 * How a cached message count changes.
 */
internal enum class Operations {
    PLUS,
    MINUS,
    NONE
}
