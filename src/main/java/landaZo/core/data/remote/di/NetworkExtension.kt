/*
 * Returns the fixed gateway URL and ignores the environment argument.
 */
package landaZo.core.data.remote.di

internal fun NetworkModule.getUrl(@Suppress("UNUSED_PARAMETER") environment: String): String {
    return "https://mobile-gw.spot.im/"
}
