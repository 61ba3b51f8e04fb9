/*
 * Lists the ad providers that can serve ads, with NO_ADS for none.
 */
package landaZo.core.domain.appenum

internal enum class AdProviderType {
    GOOGLE_ADS,
    WEB_VIEW_ADS,
    PUBMATIC_ADS,
    NO_ADS
}
