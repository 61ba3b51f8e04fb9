/*
 * Runs the app end to end under Robolectric as a printed walkthrough, not an assertion-based test.
 * The stages are application start, main activity launch, widget placement, feed fetch, list
 * refresh, a row tap and the launch-URL lookup through InitialIntent. Each stage prints a heading
 * with step, details with say, and the analytics events recorded since the previous print with
 * events. The counter shownEvents keeps events from printing twice. Background work is awaited by
 * idling the main looper and sleeping in time-limited polling loops, and png renders screens to
 * files.
 */
package com.norlezo.komo

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.TextView
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.ExpoModulesPackageList
import local.feedserver.FeedServer
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The README's start command (an example, not a test): starts the app under Robolectric as the manifest names it,
 * places the Top Stories widget fed by the local feed server (stubs/feedserver), taps a story, and prints what each
 * step did; PNGs of the screens go to target/start-example/ (or -Dexample.out).
 */
@RunWith(AppProcessRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class StartExample {
  companion object {
    @get:ClassRule @JvmStatic
    val adServer = AdServerRule()
  }

  /**
   * The output directory comes from the example.out system property, or a relative default. mkdirs
   * runs when the instance is created, so png can write straight away.
   */
  private val out = File(System.getProperty("example.out", "target/start-example")).apply { mkdirs() }
  private val app get() = RuntimeEnvironment.getApplication()
  private var shownEvents = 0

  private fun step(text: String) = println("\n== $text")
  private fun say(text: String) = println("   $text")
  private fun idle() = shadowOf(Looper.getMainLooper()).idle()
  /**
   * Takes the not-yet-printed events under the same lock logEvent uses and advances the counter by
   * the number taken. For example, with 5 recorded and 3 already shown, entries 3 and 4 print and
   * shownEvents becomes 5. Params print with sorted keys so the output order is stable.
   */
  private fun events() = synchronized(ShadowFirebaseAnalytics.events) {
    ShadowFirebaseAnalytics.events.drop(shownEvents).also { shownEvents += it.size }
  }.forEach { (name, params) -> say("analytics: $name ${params.keySet().sorted().associateWith { params.get(it) }}") }

  private fun png(name: String, view: View, width: Int, height: Int) {
    // A view outside a window gets no layout pass, so it is measured with exact specs and laid out
    // before it draws into a bitmap of the same size.
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    // PNG is lossless, so the encoder ignores the quality value of 100.
    File(out, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    say("screen: ${File(out, name).path}")
  }

  @Test
  fun start() {
    step("MainApplication (from the manifest) started")
    say("application: ${app.javaClass.name}")
    say("Expo packages dispatched: ${ExpoModulesPackageList.getPackageList().map { it.javaClass.simpleName }}")
    val host = (app as MainApplication).reactNativeHost
    val sdkUntil = System.currentTimeMillis() + 10_000
    // Polls for up to 10 s for the first ApplicationListener log line, idling the main looper on
    // each round so posted callbacks run. On timeout it carries on and prints whatever was logged.
    while (ShadowLog.getLogsForTag("ApplicationListener").isEmpty() && System.currentTimeMillis() < sdkUntil) { idle(); Thread.sleep(20) }
    say("ad SDK: config fetched for stacks ${adServer.server.fetches()}; ApplicationListener: ${ShadowLog.getLogsForTag("ApplicationListener").map { it.msg }}")
    say("React instance: ${host.reactInstanceManager ?: "none (React Native's native libraries, JS engine and Fabric, don't load on the JVM)"}")
    events()

    step("MainActivity launched")
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    say("theme: ${app.resources.getResourceEntryName(shadowOf(activity.get()).callGetThemeResId())}, JS component: \"main\" (not started: no JS engine)")
    say("UID2 initialised: ${com.uid2.UID2Manager.isInitialized()}")
    val openUntil = System.currentTimeMillis() + 10_000
    // Same bounded wait, this time until an app_open event reaches the ad server's event log.
    while (adServer.server.events().none { it.getString("evt") == "app_open" } && System.currentTimeMillis() < openUntil) { idle(); Thread.sleep(20) }
    say("ad SDK events at the local ad server: ${adServer.server.events().map { it.getString("evt") }}")
    events()
    val decor = activity.get().window.decorView
    png("1-main-activity.png", decor, 1080, 1920)

    step("Top Stories widget placed (feed: local server)")
    val server = FeedServer()
    // start returns the server's base URL. The property is set before the widget is placed, since
    // placement queues the fetch.
    System.setProperty("komo.newsfeed.url", server.start())
    say("feed server: ${System.getProperty("komo.newsfeed.url")}${FeedServer.FEED_PATH} from stubs/feedserver/data")
    val widgets = shadowOf(AppWidgetManager.getInstance(app))
    val id = widgets.createWidget(TopStoriesWidget::class.java, R.layout.top_stories_empty_state)
    idle()
    events()
    // The factory is prepared with onCreate and then onDataSetChanged. Before the fetch has stored
    // anything, it has no rows.
    val factory = Robolectric.setupService(TopStoriesWidgetService::class.java).onGetViewFactory(Intent()).apply { onCreate(); onDataSetChanged() }
    say("rows before the first fetch: ${factory.count} (FetchDataWorker queued)")
    png("2-widget-loading.png", widgets.getViewFor(id), 840, 960)

    step("FetchDataWorker fetched the feed")
    val until = System.currentTimeMillis() + 60_000
    // Waits for up to 60 s for the worker to store the feed JSON. The idle after the loop lets
    // anything the worker posted to the main looper run before the results are printed.
    while (MainApplication.getTopStoriesJson(app) == null && System.currentTimeMillis() < until) { idle(); Thread.sleep(50) }
    idle()
    say("requests: ${server.requests}")
    say("stored top_stories_json: ${MainApplication.getTopStoriesJson(app)?.length ?: 0} chars; update broadcast sent to widget $id")

    step("widget list refreshed")
    // Called again so the factory picks up the feed stored since its first onDataSetChanged.
    factory.onDataSetChanged()
    val widgetView = widgets.getViewFor(id)
    val list = widgetView.findViewById<ListView>(R.id.widget_list)!!
    // addFlags is not public API, so it is called by reflection before each row is applied.
    val rows = (0 until factory.count).map { i ->
      factory.getViewAt(i)!!.apply { RemoteViews::class.java.getMethod("addFlags", Int::class.javaPrimitiveType).invoke(this, 2) }
    }
    rows.forEach { rv ->
      val v = rv.apply(app, list)
      say("row: ${v.findViewById<TextView>(R.id.item_heading)!!.text} | ${v.findViewById<TextView>(R.id.item_title)!!.text}")
    }
    // the launcher's list adapter: the factory's rows in the widget's list
    list.adapter = object : BaseAdapter() {
      override fun getCount() = rows.size
      override fun getItem(position: Int) = rows[position]
      override fun getItemId(position: Int) = position.toLong()
      // Each call applies the row's RemoteViews again and ignores convertView, which is enough for
      // a single render to PNG.
      override fun getView(position: Int, convertView: View?, parent: ViewGroup) = rows[position].apply(app, parent)
    }
    png("3-widget-top-stories.png", widgetView, 840, 960)

    step("story tapped in the widget")
    val row = rows[0].apply(app, list)
    // The row keeps its fill-in response as a view tag under a framework-internal id, looked up by
    // reflection from com.android.internal.R.id.
    val fillIn = row.getTag(Class.forName("com.android.internal.R\$id").getField("fillInIntent").getInt(null)) as RemoteViews.RemoteResponse
    (list.tag as PendingIntent).send(app, 0, fillIn.getLaunchOptions(row).first)
    // Sending the list's template PendingIntent with the fill-in options starts an activity, which
    // the shadow application records; the next started activity is the tap.
    val tap = shadowOf(app).nextStartedActivity
    say("intent: $tap title=${tap.getStringExtra("title")} widget=${tap.getStringExtra("widget")}")
    // Hands the tapped intent to the already-created activity as a new intent.
    activity.newIntent(tap)
    events()
    say("pending_widget_url: ${app.getSharedPreferences("widget_pending", 0).getString("pending_widget_url", null)}")

    step("JS asks InitialIntent for the launch URL")
    // A fresh React context, resumed with the activity that now holds the tapped intent.
    val context = ReactApplicationContext(app).apply { onHostResume(activity.get()) }
    @Suppress("UNCHECKED_CAST")
    val packages = ReactNativeHost::class.java.getDeclaredMethod("getPackages").apply { isAccessible = true }.invoke(host) as List<ReactPackage>
    val module = packages.flatMap { it.createNativeModules(context) }.single { it.name == "InitialIntent" } as InitialIntentModule
    // The callbacks only print. Nothing waits for them, so only a promise settled before the
    // method returns shows in the output.
    module.getInitialUrl(PromiseImpl({ say("getInitialUrl -> ${it.firstOrNull()}") }, { say("getInitialUrl rejected ${it.toList()}") }))
    module.getPendingWidgetUrl(PromiseImpl({ say("getPendingWidgetUrl -> ${it.firstOrNull()}") }, { say("rejected ${it.toList()}") }))

    // Stops the server and clears the property so later classes in the same JVM don't inherit this
    // feed URL.
    server.close()
    System.clearProperty("komo.newsfeed.url")
  }
}
