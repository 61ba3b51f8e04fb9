package landaZo.core.crashsystem

import android.content.Context
import io.sentry.EventProcessor
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.android.core.SentryAndroid

/**
 * Sentry.io system
 */
internal data object SentrySystem : CrashSystem {
    override val crashSystem: OWCrashSystem = OWCrashSystem.Sentry
    override fun init(context: Context): Boolean {
        // Sentry throws on a DSN it cannot parse, such as the code's placeholder: Sentry then does not
        // start, nothing is sent, and init reports false so the failure stays out of the SDK's scope.
        return runCatching { SentryAndroid.init(context) {
            // A host (or test) can point reports at its own Sentry server; the code's DSN stays the default.
            it.dsn = System.getProperty(SENTRY_DSN_PROPERTY) ?: SENTRY_DSN
            it.environment = "release"
            it.dist = "38"
            it.release = "1.23.0"
            // Sentry runs this filter on every event before sending it.
            it.addEventProcessor(SentryEventFilter())
        } }.isSuccess
    }

    /**
     * Sentry counts as available only while it is not yet enabled. If Sentry was already started
     * in this process, it is skipped.
     */
    override val isAvailable: Boolean
        get() = !Sentry.isEnabled()

    override fun report(throwable: Throwable) {
        Sentry.captureException(throwable)
    }

    override fun setTag(tag: CrashSystemTag) {
        // The tag is set on the current scope, so later events carry it.
        Sentry.configureScope {
            it.setTag(tag.toTagName(), tag.value)
        }
    }

    override fun message(message: String) {
        Sentry.captureMessage(message)
    }

    /**
     * process() will be called before marshalling the event to JSON.
     * It can be used to exclude or modify data
     * If null, it is discarded.
     * Otherwise it can be marshalled and sent to the Sentry server
     */
    class SentryEventFilter : EventProcessor {
        // Only events whose stack trace touches SDK classes are kept
        override fun process(
            event: SentryEvent,
            hint: Hint,
        ): SentryEvent? {
            // Events without a throwable have no stack trace, so they are dropped. This includes
            // messages from message(). Only the top-level throwable's frames are checked, not its
            // causes.
            event.throwable?.stackTrace?.forEach {
                // This is a substring match. One matching frame is enough to keep the event.
                if (it.className.contains("landaZo.core") || it.className.contains("landaZo.common") || it.className.contains("landaZo.sdk")) {
                    return event
                }
            }
            return null
        }
    }

    const val SENTRY_DSN_PROPERTY = "landazo.sentry.dsn"
    private const val SENTRY_DSN = "https://YOUR_SENTRY_KEY@YOUR_ORG_ID.ingest.us.sentry.io/YOUR_PROJECT_ID"
}
