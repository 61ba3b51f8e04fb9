/*
 * Maps each ad component kind to the string stored in component.
 */
package landaZo.core.domain.model

enum class AdTagComponent(val component: String) {
    PRE_CONV_BANNER("sdk_banner"),
    FULL_CONV_BANNER("full_conv_sdk"),
    INTERSTITIAL("sdk_interstitial")
}
