package landaZo.common.options

/**
 * PART_OF_FLOW screens are reached from the SDK's own screens; INDEPENDENT ones are opened by the
 * host directly and close back to it.
 */
enum class OWViewableMode {
    PART_OF_FLOW, INDEPENDENT;

    val isIndependent: Boolean
        get() = this == INDEPENDENT
}
