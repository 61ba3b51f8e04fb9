package landaZo.core.android.preferences

/**
 * In-memory copies of values read on every request, so the preferences are not read each time.
 */
object LocalPreferences {
    @Volatile
    var spotId: String = ""

    @Volatile
    var pageViewId: String = ""
}
