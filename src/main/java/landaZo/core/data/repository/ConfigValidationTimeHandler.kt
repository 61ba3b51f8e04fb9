/*
 * Holds the config freshness window in seconds and judges whether a refresh timestamp in
 * milliseconds still falls inside it; zero or negative updates are ignored and the previous window
 * is kept.
 */
package landaZo.core.data.repository

import landaZo.core.Constants

class ConfigValidationTimeHandler {
    private var configValidationTimeSeconds: Long = Constants.DEFAULT_CONFIG_REFRESH_TIME_SECONDS

    fun updateConfigValidationTimeSeconds(seconds: Long) {
        if (seconds > 0) {
            configValidationTimeSeconds = seconds
        }
    }

    /**
     * Example: with a 60-second window, a config refreshed at 1,000,000 ms stays valid while the
     * clock reads below 1,060,000 ms.
     */
    fun isDataValid(lastRefreshedTime: Long): Boolean =
        lastRefreshedTime + configValidationTimeSeconds * 1000L > System.currentTimeMillis()
}
