/*
 * Public names for crash backends, shown in the manager's log messages.
 */
package landaZo.core.crashsystem

public enum class OWCrashSystem {
    None, Sentry;
}
