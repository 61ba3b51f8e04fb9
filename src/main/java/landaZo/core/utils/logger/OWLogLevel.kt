/*
 * Severity levels that OWLogger maps onto Android Log calls.
 */
package landaZo.core.utils.logger

enum class OWLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
