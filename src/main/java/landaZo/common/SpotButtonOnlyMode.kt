/*
 * The three settings of button-only mode, including off.
 */
package landaZo.common

enum class SpotButtonOnlyMode {
    DISABLE, WITH_TITLE, WITHOUT_TITLE
}
