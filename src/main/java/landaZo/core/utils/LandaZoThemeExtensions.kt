/*
 * Extension helpers that recolor views with the theme's dark, brighter or darker color, but only
 * in dark mode, and pick the dark or light language style.
 */
package landaZo.core.utils

import android.content.Context
import android.view.View

import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R

@Deprecated("Relevant only for legacy styles")
internal fun LandaZoThemeParams.applyThemeBackground(vararg views: View) {
    // Dark mode is checked once, against the first view's context. An empty call does nothing, and
    // light mode leaves backgrounds untouched.
    if (views.isNotEmpty() && isDarkModeEnabled(views[0].context)) {
        for (v in views)
            v.setBackgroundColor(darkColor)
    }
}

internal fun LandaZoThemeParams.applyBrighterThemeBackground(vararg views: View) {
    if (views.isNotEmpty() && isDarkModeEnabled(views[0].context)) {
        for (v in views)
            v.setBackgroundColor(brighterColor)
    }
}

internal fun LandaZoThemeParams.applyDarkenThemeBackground(vararg views: View) {
    if (views.isNotEmpty() && isDarkModeEnabled(views[0].context)) {
        for (v in views)
            v.setBackgroundColor(darkenColor)
    }
}

/**
 * JvmName gives this wrapper a distinct JVM name. Without it, it would clash with the extension
 * below, which compiles to the same static signature.
 */
@JvmName("getThemeIdOf")
internal fun getThemeId(theme: LandaZoThemeParams, context: Context): Int = theme.getThemeId(context)

internal fun LandaZoThemeParams.getThemeId(context: Context): Int {
    return if (isDarkModeEnabled(context)) {
        R.style.LandaZo_Theme_Dark_Language
    } else {
        R.style.LandaZo_Theme_Light_Language
    }
}
