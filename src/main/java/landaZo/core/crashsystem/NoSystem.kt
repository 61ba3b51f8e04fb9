/*
 * Starting active system of CrashSystemManager, which treats any other active system as
 * initialized. Every operation only logs a warning, init returns false, and isAvailable is false.
 */
package landaZo.core.crashsystem

import android.content.Context
import landaZo.core.utils.logger.OWLogger

/**
 * No crash system enabled.
 */
internal data object NoSystem : CrashSystem {
    override val crashSystem: OWCrashSystem = OWCrashSystem.None
    override val isAvailable: Boolean
        get() = false

    private fun printErrorMessage() {
        OWLogger.w("No crash system is enabled")
    }

    override fun init(context: Context): Boolean {
        printErrorMessage()
        return false
    }

    override fun report(throwable: Throwable) {
        printErrorMessage()
    }

    override fun message(message: String) {
        printErrorMessage()
    }

    override fun setTag(tag: CrashSystemTag) {
        printErrorMessage()
    }
}
