/*
 * Gives access to strings, colors, drawables and package details through one Context. Strings come
 * from a locale-adjusted context made on first use. Colors, drawables and package queries use the
 * original context.
 */
package landaZo.core.utils

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

class ResourceProvider(private val context: Context) {
    companion object {
        private const val DEFAULT_DEEPLINK_METADATA = "openweb"
        private const val OPENWEB_DEEPLINK_METADATA = "com.openweb.link"
        private const val MIN_TABLET_SRCEEN_SIZE = 600
    }

    /**
     * lazy applies the locale once, on the first string lookup. Later locale changes are not
     * picked up by this instance.
     */
    private val localeContext: Context by lazy {
        LocaleManager.setSpotLocale(context)
    }

    fun getString(resId: Int) = localeContext.getString(resId)

    fun getString(resId: Int, vararg formatArgs: Any): String =
        localeContext.getString(resId, *formatArgs)

    fun getStringArray(resId: Int): Array<String> = localeContext.resources.getStringArray(resId)

    fun getColor(color: Int) = ContextCompat.getColor(context, color)

    /**
     * Uses the passed context rather than the constructor's, so a themed context resolves the
     * attribute.
     */
    fun getColorFromAttribute(context: Context, attributeId: Int) =
        context.getThemeColor(attributeId)

    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    fun getAppScheme() = context.packageName

    /**
     * Throws NameNotFoundException if the lookup fails, and a null versionName becomes the text
     * "null".
     */
    fun getPublisherVersion() =
        context.packageManager.getPackageInfo(
            context.packageName,
            0
        ).versionName.toString()

    fun getAppIcon(): Drawable? =
        try {
            context.packageManager.getApplicationIcon(context.applicationInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    fun getAppName(): String {
        val stringId = context.applicationInfo.labelRes
        // labelRes is 0 when the label is not a string resource, so a fixed name is returned.
        // Otherwise the original context is used, not the locale one.
        return if (stringId == 0) {
            "OpenWeb"
        } else {
            context.getString(stringId)
        }
    }

    /**
     * Example: a smallestScreenWidthDp of 600 counts as a tablet, while 599 does not.
     */
    fun isTablet() =
        context.resources.configuration.smallestScreenWidthDp >= MIN_TABLET_SRCEEN_SIZE

    fun getDeepLinkMetadata(): String {
        val metaData = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData

        // A missing metadata bundle or key falls back to the default value.
        val findMetadata = metaData?.getString(OPENWEB_DEEPLINK_METADATA)
        return findMetadata ?: DEFAULT_DEEPLINK_METADATA
    }

    /**
     * The result is null when the app requests no permissions.
     */
    fun getAppDeclaredPermissions() =
        context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_PERMISSIONS
        ).requestedPermissions
}
