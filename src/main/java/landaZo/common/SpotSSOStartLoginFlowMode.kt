/*
 * The three modes for starting the SSO login flow.
 */
package landaZo.common

enum class SpotSSOStartLoginFlowMode {
    DEFAULT, GUEST_ONLY, OTHER
}
