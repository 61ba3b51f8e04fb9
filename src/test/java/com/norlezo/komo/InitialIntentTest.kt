/*
 * Exercises the InitialIntent native module as the app's React Native host creates it, calling its
 * promise methods directly and recording what they settle with. setUp reaches the host's package
 * list through the protected getPackages method by reflection and picks the one module named
 * InitialIntent. Each test combines a pending widget URL stored in shared preferences with a
 * MainActivity built from a chosen launch intent. It then checks the URL each call resolves with
 * and whether the pending copy remains for a later call.
 */
package com.norlezo.komo

import android.content.Intent
import android.net.Uri
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** InitialIntent as MainApplication's React Native packages hand it out, called as JS would. */
@RunWith(AppProcessRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class InitialIntentTest {
  companion object {
    @get:ClassRule @JvmStatic
    val adServer = AdServerRule()
  }

  private val app get() = RuntimeEnvironment.getApplication() as MainApplication
  private lateinit var context: ReactApplicationContext
  private lateinit var module: InitialIntentModule

  @Before
  fun setUp() {
    context = ReactApplicationContext(app)
    @Suppress("UNCHECKED_CAST")
    val packages = ReactNativeHost::class.java.getDeclaredMethod("getPackages").apply { isAccessible = true }
      .invoke(app.reactNativeHost) as List<ReactPackage>
    // single fails the setup when no package, or more than one, provides a module with that name.
    module = packages.flatMap { it.createNativeModules(context) }.single { it.name == "InitialIntent" } as InitialIntentModule
  }

  private fun call(method: (com.facebook.react.bridge.Promise) -> Unit): Any? {
    // The sentinel survives when the method neither resolves nor rejects before returning, so a
    // late settle shows up as a mismatch rather than as null.
    var result: Any? = "unsettled"
    // A resolve keeps only its first argument. A reject keeps all its arguments as text, so a
    // rejection appears in the assertion message.
    method(PromiseImpl({ result = it.firstOrNull() }, { result = "rejected ${it.toList()}" }))
    return result
  }

  private fun launch(intent: Intent) {
    // Resuming the context with the newly built activity makes it the current one, so each launch
    // replaces the intent the previous launch supplied.
    context.onHostResume(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
  }

  private fun pending(url: String?) =
    app.getSharedPreferences("widget_pending", 0).edit().putString("pending_widget_url", url).commit()

  @Test
  fun widgetLaunchUrlIsMarkedAndThePendingCopyDropped() {
    pending("https://localnews.example/a")
    launch(Intent().setData(Uri.parse("https://localnews.example/a")).putExtra("widget", "true"))
    // With the widget extra set to "true", the expected URL gains a widget=true query, and the
    // stored pending copy is expected to be cleared.
    assertEquals("https://localnews.example/a?widget=true", call(module::getInitialUrl))
    assertNull(call(module::getPendingWidgetUrl))
  }

  @Test
  fun plainLaunchUrlsComeAsTheyAre() {
    launch(Intent().setData(Uri.parse("komo://story/1")))
    assertEquals("komo://story/1", call(module::getInitialUrl))
    launch(Intent().putExtra("url", "https://localnews.example/b"))
    assertEquals("https://localnews.example/b", call(module::getInitialUrl))
    launch(Intent().putExtra("url", "https://localnews.example/b").putExtra("widget", "false"))
    // A widget extra of "false" leaves the URL unmarked, the same as having no extra.
    assertEquals("https://localnews.example/b", call(module::getInitialUrl))
  }

  @Test
  fun withoutAnIntentUrlThePendingWidgetUrlIsTakenOnce() {
    launch(Intent(Intent.ACTION_MAIN))
    pending("https://localnews.example/c")
    assertEquals("https://localnews.example/c?widget=true", call(module::getInitialUrl))
    // The second read is expected to be null because the first getInitialUrl consumed the pending
    // URL.
    assertNull(call(module::getInitialUrl))
    pending("https://localnews.example/d")
    assertEquals("https://localnews.example/d?widget=true", call(module::getPendingWidgetUrl))
    assertNull(call(module::getPendingWidgetUrl))
  }
}
