/*
 * Resolves the language used for screens, where a language saved in shared preferences wins over
 * the device configuration. The chosen locale feeds createConfigurationContext, which produces a
 * Context whose resources load strings in that locale. FormatHelper reads getLocale once when it
 * is built.
 */
package landaZo.core.utils

import android.content.Context
import android.content.res.Configuration
import landaZo.core.android.preferences.SharedPreferencesManager
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import java.util.Locale

internal object LocaleManager {
    const val JAVA_HEBREW_CODE = "iw"

    const val GLOBAL_HEBREW_CODE = "he"


    fun setScreenLocaleFromConfig(context: Context): Context {
        return getLocaleContext(context, getLocale(context))
    }

    fun setSpotLocale(context: Context): Context {
        val spotLanguage = getConfigLocale(SharedPreferencesManager.getInstance(context))
        // Without a saved language the context is returned unchanged.
        return spotLanguage?.let { getLocaleContext(context, it) } ?: context
    }

    fun getLocaleContext(context: Context, locale: Locale): Context {
        val resources = context.resources
        // The configuration is copied so that the passed context's own configuration is not
        // modified.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    private fun getConfigLocale(landaZoSharedPreferences: SharedPreferencesProvider?): Locale? {
        val spotLanguage = landaZoSharedPreferences?.getSpotLanguage()
        return if (spotLanguage != null) {
            // The saved language is paired with the default locale's country, so a saved "fr" with
            // a US default gives fr_US.
            val countryCode = java.util.Locale.getDefault().country
            val country = countryCode ?: ""
            java.util.Locale(spotLanguage, country)
        } else null
    }

    fun getContextLocale(context: Context): Locale =
            context.resources.configuration.getLocales().run {
                if(this.isEmpty) Locale.getDefault() else this[0]
            }



    fun getLocale(context: Context): Locale {
        val configLocale = getConfigLocale(SharedPreferencesManager.getInstance(context))
        return configLocale ?: getContextLocale(context)
    }
}
