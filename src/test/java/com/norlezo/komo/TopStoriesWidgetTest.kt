/*
 * Tests the Top Stories home-screen widget end to end under Robolectric. The widget is placed
 * through the shadow AppWidgetManager, WorkManager runs the queued feed fetch against a local
 * FeedServer, and rows are read from the widget's RemoteViewsFactory. Helpers set the feed URL
 * property, place the widget and idle the looper, build a fresh factory, and poll until every
 * fetch work item has finished. Analytics events are cleared before each test because Robolectric
 * does not reset that shadow's static list. The property and the server are cleaned up after each
 * test.
 */
package com.norlezo.komo

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.work.WorkManager
import local.feedserver.FeedServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The Top Stories widget as the manifest joins it: receiver, service, worker, fed by the local feed server. */
@RunWith(AppProcessRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class TopStoriesWidgetTest {
  companion object {
    @get:ClassRule @JvmStatic
    val adServer = AdServerRule()
  }

  @get:Rule val tmp = TemporaryFolder()
  private val app get() = RuntimeEnvironment.getApplication()
  private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))
  /**
   * Null until a test calls startFeed, so tearDown closes a server only when one was started.
   */
  private var server: FeedServer? = null

  @Before
  fun setUp() = ShadowFirebaseAnalytics.reset()

  @After
  fun tearDown() {
    // The property is cleared first, so it is gone even if closing the server throws.
    System.clearProperty("komo.newsfeed.url")
    server?.close()
  }

  private fun startFeed(dataDir: File = File("stubs/feedserver/data")) {
    // The data directory decides what the server serves. An empty temporary folder gives a fetch
    // that fails.
    server = FeedServer(dataDir).also { System.setProperty("komo.newsfeed.url", it.start()) }
  }

  /** The launcher places the widget (the first one enables the provider). */
  private fun placeWidget(): Int {
    val id = widgets.createWidget(TopStoriesWidget::class.java, R.layout.top_stories_empty_state)
    // Idling runs the broadcasts that placement posted, so the provider has handled them before
    // the id is returned.
    shadowOf(Looper.getMainLooper()).idle()
    return id
  }

  /** The launcher binds the list to the widget's service and asks for its data. */
  private fun rows(): RemoteViewsService.RemoteViewsFactory =
    Robolectric.setupService(TopStoriesWidgetService::class.java).onGetViewFactory(Intent()).apply { onCreate(); onDataSetChanged() }

  /** Runs the main looper until WorkManager (started by the manifest's provider) has finished the queued fetch. */
  private fun storedFeed(): String? {
    val until = System.currentTimeMillis() + 30_000
    while (true) {
      shadowOf(Looper.getMainLooper()).idle()
      // Fetch work is found by the tag equal to the worker's class name.
      val fetches = WorkManager.getInstance(app).getWorkInfosByTag(FetchDataWorker::class.java.name).get()
      // Returns once every tagged fetch is finished, or after 30 s regardless. all is true on an
      // empty list, so if nothing was queued it returns at once with whatever is stored.
      if (fetches.all { it.state.isFinished } || System.currentTimeMillis() > until) return MainApplication.getTopStoriesJson(app)
      Thread.sleep(20)
    }
  }

  @Test
  fun placingTheWidgetLogsTheInstall() {
    placeWidget()
    assertEquals(listOf("app_widget_install"), ShadowFirebaseAnalytics.events.map { it.first })
    val event = ShadowFirebaseAnalytics.event("app_widget_install")!!
    assertEquals("Top Stories Widget", event.getString("content_type"))
    assertEquals("LOCAL", event.getString("station"))
  }

  @Test
  fun firstUpdateFetchesTheFeedAndFillsTheList() {
    startFeed()
    val id = placeWidget()
    assertEquals(0, rows().count) // nothing stored yet: the fetch is queued

    // The stored JSON must equal the server's data file exactly.
    assertEquals(File("stubs/feedserver/data/top-stories.json").readText(), storedFeed())
    // The last broadcast is expected to be the widget update, carrying only this widget's id.
    val update = shadowOf(app).broadcastIntents.last()
    assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.action)
    assertEquals(listOf(id), update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!.toList())

    val list = widgets.getViewFor(id).findViewById<ListView>(R.id.widget_list)!!
    val factory = rows()
    // The sample feed gives four rows, which the checks below use as new, updated, plain and
    // missing-image cases.
    assertEquals(4, factory.count)
    val row = factory.getViewAt(0)!!.apply(app, list)
    val heading = row.findViewById<TextView>(R.id.item_heading)!!.text as Spanned
    assertTrue(heading.toString(), heading.startsWith("NEW • "))
    val span = heading.getSpans(0, heading.length, ForegroundColorSpan::class.java).single()
    assertEquals(app.getColor(R.color.widget_new_tag_color), span.foregroundColor)
    // The colour span covers only the first three characters, the tag word, and not the bullet and
    // space after it.
    assertEquals(0 to 3, heading.getSpanStart(span) to heading.getSpanEnd(span))
    assertEquals("Harbor bridge reopens after two-year repair", row.findViewById<TextView>(R.id.item_title)!!.text.toString())
    assertTrue(row.findViewById<ImageView>(R.id.item_image)!!.drawable is BitmapDrawable)

    val updated = factory.getViewAt(1)!!.apply(app, list).findViewById<TextView>(R.id.item_heading)!!.text as Spanned
    assertEquals(app.getColor(R.color.widget_updated_tag_color),
      updated.getSpans(0, updated.length, ForegroundColorSpan::class.java).single().foregroundColor)
    val plain = factory.getViewAt(2)!!.apply(app, list).findViewById<TextView>(R.id.item_heading)!!.text
    // A plain heading passes whether it comes back as a String or as a Spanned with no colour
    // spans.
    assertTrue(plain !is Spanned || plain.getSpans(0, plain.length, ForegroundColorSpan::class.java).isEmpty())
    // the last teaser's image is missing on the server: the launcher icon stands in
    val noImage = factory.getViewAt(3)!!.apply(app, list).findViewById<ImageView>(R.id.item_image)!!
    assertEquals(R.mipmap.ic_launcher, shadowOf(noImage.drawable).createdFromResId)
  }

  @Test
  fun tappingARowOpensMainActivityWithTheStory() {
    startFeed()
    val id = placeWidget()
    rows()
    // Waiting for the stored feed before the activity is built means the factory made afterwards
    // has rows to tap.
    storedFeed()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
    val list = widgets.getViewFor(id).findViewById<ListView>(R.id.widget_list)!!
    // as the launcher's list adapter marks the rows it shows (RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD, hidden)
    val rowViews = rows().getViewAt(1)!!
    RemoteViews::class.java.getMethod("addFlags", Int::class.javaPrimitiveType).invoke(rowViews, 2)
    val row = rowViews.apply(app, list)

    // the tap as the launcher sends it: the list's template PendingIntent filled in by the row's intent
    val fillIn = row.getTag(Class.forName("com.android.internal.R\$id").getField("fillInIntent").getInt(null)) as RemoteViews.RemoteResponse
    (list.tag as PendingIntent).send(app, 0, fillIn.getLaunchOptions(row).first)
    val tap = shadowOf(app).nextStartedActivity
    assertEquals(MainActivity::class.java.name, tap.component!!.className)
    // Row 1's intent carries that story's URL as its data.
    assertEquals("https://localnews.example/news/politics/school-levy-count", tap.dataString)
    // The click analytics event is expected once MainActivity receives the tapped intent.
    activity.newIntent(tap)
    val event = ShadowFirebaseAnalytics.event("app_widget_clicked")!!
    assertEquals("School levy count tightens as late ballots arrive", event.getString("content_name"))
    assertEquals("https://localnews.example/news/politics/school-levy-count", event.getString("content_url"))
  }

  @Test
  fun aFailingFeedStoresNothingAndLeavesTheEmptyView() {
    // An empty folder holds no feed file, so the server cannot serve the feed.
    startFeed(tmp.newFolder("no-feed"))
    val id = placeWidget()
    assertEquals(0, rows().count)
    assertNull(storedFeed())
    // Shows that the fetch did reach the server, so the empty result comes from the failed
    // response and not from a missing request.
    assertTrue(server!!.requests.contains(FeedServer.FEED_PATH))
    assertEquals(0, rows().count)
    // With nothing stored, the widget keeps showing its empty view.
    assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById<View>(R.id.widget_empty)!!.visibility)
  }
}
