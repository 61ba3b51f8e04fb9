/*
 * Drives the crash system's start-up through its config switch and checks its event filter. A
 * MockWebServer gives the Sentry DSN a local host, so the SDK can start without any outside
 * endpoint. tearDown closes Sentry, clears the DSN property and stops the server, so each test
 * starts with Sentry off. The filter keeps an event whose stack holds an SDK frame and drops one
 * with only host frames.
 */
package landaZo.core.crashsystem

import android.app.Application
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Crash reporting starts once, only when the spot's config enables it, and reports only
 * crashes that pass through the SDK's own code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashSystemTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() {
        Sentry.close()
        System.clearProperty(SentrySystem.SENTRY_DSN_PROPERTY)
        server.shutdown()
    }

    @Test
    fun startsOnceWhenEnabledByConfigAndKeepsOnlySdkCrashes() {
        // The DSN is read from this system property, so it must be set before the first init; it
        // points Sentry at the local server.
        System.setProperty(SentrySystem.SENTRY_DSN_PROPERTY, "http://key@${server.hostName}:${server.port}/1")
        val app = RuntimeEnvironment.getApplication()

        CrashSystemManager.setIsEnabledByConfig(false)
        assertFalse(CrashSystemManager.init(app))
        assertFalse(Sentry.isEnabled())

        CrashSystemManager.setIsEnabledByConfig(true)
        assertTrue(CrashSystemManager.init(app))
        assertTrue(Sentry.isEnabled())
        // A second init after a successful one returns false, because start-up happens only once.
        assertFalse(CrashSystemManager.init(app))

        val filter = SentrySystem.SentryEventFilter()
        val sdkCrash = IllegalStateException("sdk").apply {
            stackTrace = arrayOf(StackTraceElement("landaZo.core.LandaZoSdkManager", "init", "LandaZoSdkManager.kt", 1))
        }
        val hostCrash = IllegalStateException("host").apply {
            stackTrace = arrayOf(StackTraceElement("com.host.MainActivity", "onCreate", "MainActivity.kt", 1))
        }
        assertNotNull(filter.process(SentryEvent(sdkCrash), Hint()))
        assertNull(filter.process(SentryEvent(hostCrash), Hint()))
    }
}
