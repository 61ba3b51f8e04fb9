package landaZo.core.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import landaZo.core.R

/**
 * A login network offered by the spot, with its button.
 */
data class LandaZoConnect(
    val type: LandaZoConnectType,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val socialConnect: SocialConnect
) {
    companion object {
        /**
         * The config names networks by their lower-case name; unknown ones give null.
         */
        fun fromName(name: String): LandaZoConnect? = when (name.lowercase()) {
            "facebook" -> LandaZoConnect(
                LandaZoConnectType.FACEBOOK, R.drawable.landazo_core_ic_facebook,
                R.string.landazo_core_facebook, SocialConnect("facebook")
            )
            "twitter" -> LandaZoConnect(
                LandaZoConnectType.TWITTER, R.drawable.landazo_core_ic_twitter,
                R.string.landazo_core_twitter, SocialConnect("twitter")
            )
            "google" -> LandaZoConnect(
                LandaZoConnectType.GOOGLE, R.drawable.landazo_core_ic_google,
                R.string.landazo_core_google, SocialConnect("google")
            )
            else -> null
        }
    }
}

enum class LandaZoConnectType {
    FACEBOOK, TWITTER, GOOGLE
}

/**
 * The network's path segment in the social-connect URL.
 */
data class SocialConnect(val query: String)
