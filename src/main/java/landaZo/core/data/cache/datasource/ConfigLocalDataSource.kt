/*
 * Caches the app config in memory with preferences as the backing store. Saving also stores a
 * language code taken from the mobile SDK locale.
 */
package landaZo.core.data.cache.datasource

import javax.inject.Inject
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.config.Config

internal class ConfigLocalDataSource
    @Inject
    constructor(
        private val sharedPreferencesProvider: SharedPreferencesProvider,
    ) {
        private var config: Config? = null

        // On a cache miss, this decodes the stored JSON and keeps it in config so later calls skip
        // preferences. It returns null when nothing is stored.
        fun getLocalConfig(): Config? =
            config ?: sharedPreferencesProvider.getConfig()?.let {
                config = Config.fromJson(it)
                config
            }

        suspend fun saveConfigLocally(config: Config) {
            this.config = config
            sharedPreferencesProvider.saveConfig(config)
            saveSpotLanguage(config)
        }

        private fun saveSpotLanguage(config: Config) {
            // Takes the text before the first underscore, so "iw_IL" gives "iw", which becomes
            // "he", and "en_US" gives "en". A locale without an underscore is kept whole, and a
            // missing locale saves nothing.
            var spotLanguage = config.mobileSdk?.locale?.split("_")?.get(0)
            if (spotLanguage == "iw") spotLanguage = "he" // handle iw
            spotLanguage?.let { lang -> sharedPreferencesProvider.saveSpotLanguage(lang) }
        }

        fun removeConfig() {
            config = null
            sharedPreferencesProvider.removeConfig()
        }
    }
