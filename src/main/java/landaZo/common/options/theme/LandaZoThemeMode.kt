package landaZo.common.options.theme

/**
 * SYSTEM follows the device's night mode.
 */
enum class LandaZoThemeMode {
    LIGHT, DARK, SYSTEM
}
