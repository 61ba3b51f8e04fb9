package landaZo.core.presentation.flow.commentThread

import androidx.lifecycle.MediatorLiveData

import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.TranslationTextOverrides
import landaZo.core.domain.model.config.Config

/**
 * Config callback that posts the translation text overrides for the stored spot language to the
 * given MediatorLiveData; a null config posts nothing.
 */
internal class TranslationOverridesConfigHandler(
    private val sharedPreferencesProvider: SharedPreferencesProvider,
    private val data: MediatorLiveData<Map<TranslationTextOverrides, String>?>
) : (Config?) -> Unit {
    override fun invoke(config: Config?) {
        config?.apply {
            val spotLanguage = sharedPreferencesProvider.getSpotLanguage().let {
                // Only "es" is rewritten, to "es-ES"; other codes are used as-is.
                if (it == "es") {
                    "es-ES"
                } else {
                    it
                }
            }

            // A missing section or language entry posts null.
            data.postValue(conversationConfig?.translationTextOverrides?.get(spotLanguage))
        }
    }
}
