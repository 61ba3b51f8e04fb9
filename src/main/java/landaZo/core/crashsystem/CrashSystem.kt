/*
 * Contract each crash-reporting backend implements so the manager can probe, initialize, report
 * and tag through it.
 */
package landaZo.core.crashsystem

import android.content.Context

/**
 * Available crash systems
 */
internal sealed interface CrashSystem {
    val crashSystem: OWCrashSystem
    val isAvailable: Boolean
    fun init(context: Context): Boolean
    fun report(throwable: Throwable)
    fun message(message: String)
    fun setTag(tag: CrashSystemTag)
}
