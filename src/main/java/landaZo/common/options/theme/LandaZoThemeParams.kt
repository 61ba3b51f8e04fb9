/*
 * Holds the theme settings of the SDK screens and decides whether they are dark. The mode travels
 * through a parcel as its enum name and the three colours as ints. CREATOR reads them back in the
 * order writeToParcel writes them, so the two methods must change together.
 */
package landaZo.common.options.theme

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

/**
 * Theme of the SDK screens: the mode and the background colours used in dark mode.
 */
data class LandaZoThemeParams(
    val themeMode: LandaZoThemeMode = LandaZoThemeMode.LIGHT,
    @ColorInt val darkColor: Int = DEFAULT_DARK_COLOR,
    @ColorInt val brighterColor: Int = DEFAULT_BRIGHTER_COLOR,
    @ColorInt val darkenColor: Int = DEFAULT_DARKEN_COLOR
) : Parcelable {

    /**
     * DARK always, LIGHT never, SYSTEM when the context's configuration is in night mode.
     */
    fun isDarkModeEnabled(context: Context): Boolean = when (themeMode) {
        LandaZoThemeMode.DARK -> true
        LandaZoThemeMode.LIGHT -> false
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits. For example, uiMode =
        // UI_MODE_NIGHT_YES or UI_MODE_TYPE_NORMAL still compares equal to UI_MODE_NIGHT_YES, so
        // the result is dark.
        LandaZoThemeMode.SYSTEM ->
            context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The mode is stored by name, so CREATOR's valueOf must find that exact constant; renaming
        // a constant breaks restoring it.
        parcel.writeString(themeMode.name)
        parcel.writeInt(darkColor)
        parcel.writeInt(brighterColor)
        parcel.writeInt(darkenColor)
    }

    companion object {
        /**
         * Dark-mode colour defaults are parsed once, when the companion loads, and are used by the
         * constructor defaults.
         */
        private val DEFAULT_DARK_COLOR = Color.parseColor("#181818")
        private val DEFAULT_BRIGHTER_COLOR = Color.parseColor("#2A2A2A")
        private val DEFAULT_DARKEN_COLOR = Color.parseColor("#0E0E0E")

        /**
         * Returns LIGHT mode with the three default colours.
         */
        fun default() = LandaZoThemeParams()

        @JvmField
        val CREATOR: Parcelable.Creator<LandaZoThemeParams> = object : Parcelable.Creator<LandaZoThemeParams> {
            // Reads in writeToParcel's order: the mode name, then the dark, brighter and darken
            // colours.
            override fun createFromParcel(parcel: Parcel) = LandaZoThemeParams(
                LandaZoThemeMode.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<LandaZoThemeParams?> = arrayOfNulls(size)
        }
    }
}
