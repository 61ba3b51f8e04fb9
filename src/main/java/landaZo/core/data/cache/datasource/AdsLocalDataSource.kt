/*
 * Holds the ad configuration in memory with a JSON copy in shared preferences. It also records, in
 * memory only, which post ids have already shown an interstitial.
 */
package landaZo.core.data.cache.datasource

import javax.inject.Inject
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.AdConfig

internal class AdsLocalDataSource
    @Inject
    constructor(
        private val sharedPreferencesProvider: SharedPreferencesProvider,
    ) {
        private var config: AdConfig? = null

        // This set is kept only in memory, so it starts empty with each new instance.
        private val articlesWhereInterstitialWasShown: MutableSet<String> = mutableSetOf()

        fun saveAdConfigLocal(config: AdConfig) {
            this.config = config
            sharedPreferencesProvider.saveAdConfig(config.toJson())
        }

        fun getAdConfigLocal(): AdConfig? {
            // Returns the cached config or decodes the stored one. A decoded result is not cached,
            // so later calls decode again until saveAdConfigLocal runs.
            return config ?: AdConfig.fromJson(sharedPreferencesProvider.getAdConfig())
        }

        fun saveConversationForShownInterstitial(postId: String) {
            articlesWhereInterstitialWasShown.add(postId)
        }

        fun wasInterstitialShowForConversation(postId: String): Boolean =
            articlesWhereInterstitialWasShown.contains(postId)

        fun clearAdConfig() {
            this.config = null
            this.sharedPreferencesProvider.removeAdConfig()
        }
    }
