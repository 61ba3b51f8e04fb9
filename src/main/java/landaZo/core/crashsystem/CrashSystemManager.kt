/*
 * Keeps one active crash system, starting as NoSystem, and routes tag calls to it. init does
 * nothing until setIsEnabledByConfig(true) has been called, and it does nothing once a real system
 * is active. Otherwise it picks the first listed system that is available and initializes
 * successfully.
 */
package landaZo.core.crashsystem

import android.content.Context
import landaZo.core.utils.logger.OWLogger

/**
 * Class Manage all crash systems.
 * Only supports one crash system at a time.
 */
internal object CrashSystemManager {

    private var isEnabledByConfig: Boolean = false

    private var activeCrashSystem: CrashSystem = NoSystem

    private val crashSystemList = listOf(SentrySystem)

    private val isInitialized: Boolean
        get() = activeCrashSystem != NoSystem

    fun init(context: Context): Boolean {
        if (!isInitialized && isEnabledByConfig) {
            crashSystemList.forEach {
                // Because of short-circuit evaluation, init runs only on a system that reports
                // itself available.
                if (it.isAvailable && it.init(context)) {
                    activeCrashSystem = it
                    OWLogger.i("Crash system ${it.crashSystem} is initialized")
                    return true
                }
            }
        }
        return false
    }

    fun setTag(tag: CrashSystemTag) {
        if (isEnabledByConfig) {
            activeCrashSystem.setTag(tag)
            // If no system is active yet, this still logs, while NoSystem logs its own warning.
            OWLogger.i("Set tag {${tag.toTagName()}: ${tag.value}} to ${activeCrashSystem.crashSystem}")
        }
    }

    fun setTags(tags: List<CrashSystemTag>) {
        if (isEnabledByConfig) {
            tags.forEach(::setTag)
        }
    }

    internal fun setIsEnabledByConfig(isEnabled: Boolean) {
        isEnabledByConfig = isEnabled
    }
}
