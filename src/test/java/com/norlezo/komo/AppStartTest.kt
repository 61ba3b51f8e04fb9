/*
 * Starts the app as its manifest does, under AppProcessRunner, with Firebase Analytics shadowed so
 * the app's events can be read back. The tests check the application's and activity's lifecycle
 * listeners, the ad SDK's start against the class-wide config server, back handling, and
 * widget-tap intents. The shadow's event list is static across tests, so setUp clears it before
 * each test.
 */
package com.norlezo.komo

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Bundle
import com.uid2.UID2Manager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.wonday.orientation.OrientationActivityLifecycle

/** The app as the manifest starts it: MainApplication, its Expo listeners, MainActivity. */
@RunWith(AppProcessRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class AppStartTest {
  companion object {
    @get:ClassRule @JvmStatic
    val adServer = AdServerRule()
  }

  /**
   * This is a getter, not a stored value, so each test reads the application made for it.
   */
  private val app get() = RuntimeEnvironment.getApplication()

  @Before
  fun setUp() = ShadowFirebaseAnalytics.reset()

  @Test
  fun startRunsTheAppListenersAndTheActivityWithItsListeners() {
    assertTrue(app is MainApplication)
    // ApplicationLifecycleDispatcher ran AndroidApplicationLifecycleListeners: orientation callbacks registered
    val callbacks = Application::class.java.getDeclaredField("mActivityLifecycleCallbacks").apply { isAccessible = true }.get(app) as List<*>
    assertTrue(callbacks.contains(OrientationActivityLifecycle.getInstance()))

    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // The activity must be started with the app's theme.
    assertEquals(R.style.AppTheme, shadowOf(activity).callGetThemeResId())
    assertEquals("main", activity.reactActivityDelegate().mainComponentName)
    // AndroidActivityLifecycleListeners: UID2 set up; Cast has no options provider in this app, which is logged
    assertTrue(UID2Manager.isInitialized())
    // The failure event is absent only if UID2 set up without error.
    assertNull(ShadowFirebaseAnalytics.event("UID2Manager_initialization_failed"))
    // The !! throws if the Cast failure event was never logged.
    assertEquals("Failed to initialize CastContext.", ShadowFirebaseAnalytics.event("cast_not_supported")!!.getString("error_message"))
  }

  @Test
  fun startInitialisesTheAdSdkWithTheAppsStackId() {
    // ApplicationListener: Firebase, then TradecoreSDK.initialize with the app's stack id, which the config server holds
    val until = System.currentTimeMillis() + 10_000
    // This polls for up to 10 s without failing on its own. A timeout shows up in the assertions
    // below.
    while (ShadowLog.getLogsForTag("ApplicationListener").isEmpty() && System.currentTimeMillis() < until) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
    // The config server records the stack id of every fetch, so this shows the SDK asked for the
    // app's stack.
    assertTrue(adServer.server.fetches().contains("YOUR_TRADECORE_STACK_ID"))
    // single also requires that ApplicationListener logged exactly one line.
    assertEquals("Tradecore Initialized", ShadowLog.getLogsForTag("ApplicationListener").single().msg)
  }

  @Test
  fun backPastAndroidRFinishesTheActivity() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Runs the activity's default back handling, which must finish it.
    activity.invokeDefaultOnBackPressed()
    assertTrue(activity.isFinishing)
  }

  @Test
  fun widgetTapWhileRunningIsLoggedAndKeptForJs() {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    // newIntent delivers the intent to the already running activity. The "widget" extra "true"
    // marks it as a widget tap.
    controller.newIntent(Intent(app, MainActivity::class.java)
      .setData(Uri.parse("https://localnews.example/news/a"))
      .putExtra("title", "A story").putExtra("widget", "true"))

    val event = ShadowFirebaseAnalytics.event("app_widget_clicked")!!
    // The event parameters are compared as a whole, including the fixed section and station
    // values.
    assertEquals(mapOf("content_url" to "https://localnews.example/news/a", "content_name" to "A story",
      "click_section" to "Top Stories Widget", "station" to "LOCAL"), event.toMap())
    // no React instance runs on the JVM: the URL waits for InitialIntent
    assertEquals("https://localnews.example/news/a",
      app.getSharedPreferences("widget_pending", 0).getString("pending_widget_url", null))
    // The running activity's intent must now be the new one.
    assertEquals("https://localnews.example/news/a", controller.get().intent.dataString)
  }

  @Test
  fun otherIntentsAreNotTreatedAsWidgetTaps() {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    // Without the widget extra, the intent must log no event and store no pending URL.
    controller.newIntent(Intent(app, MainActivity::class.java).setData(Uri.parse("https://localnews.example/b")))
    assertNull(ShadowFirebaseAnalytics.event("app_widget_clicked"))
    assertFalse(app.getSharedPreferences("widget_pending", 0).contains("pending_widget_url"))
  }

  /**
   * Reads ReactActivity's private delegate field, which holds the main component name.
   */
  private fun MainActivity.reactActivityDelegate() =
    com.facebook.react.ReactActivity::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(this)
      as com.facebook.react.ReactActivityDelegate

  /**
   * This turns a Bundle into a map of its keys and values so that event parameters can be compared
   * in one assertion.
   */
  private fun Bundle.toMap() = keySet().associateWith { get(it) }
}
