/*
 * Ad vendor names, each carrying the string value for it.
 */
package landaZo.core.domain.appenum

internal enum class AdVendorName(val value: String) {
    DFP("DFP"),
    ANIVIEW("aniview"),
    PUBMATIC("pubmatic")
}
