// Stand-in for the teaser feed server (mobileapi.newsfeed.example): a local okhttp3 MockWebServer that serves the
// Top Stories feed from a data file (data/top-stories.json) and the teaser images (data/images/) by their paths.
// The app reaches it through the system property komo.newsfeed.url (see TopStoriesWidgetUtils).
package local.feedserver

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File

class FeedServer(private val dataDir: File = File("stubs/feedserver/data")) : AutoCloseable {
  private val server = MockWebServer()

  /** Paths asked for, in order. */
  val requests = mutableListOf<String>()

  /** Starts on a free port of this machine; returns the base URL to set as komo.newsfeed.url. */
  fun start(): String {
    server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
      override fun dispatch(request: RecordedRequest): MockResponse = serve(request.path ?: "/")
    }
    server.start(java.net.InetAddress.getLoopbackAddress(), 0)
    return server.url("/").toString().trimEnd('/')
  }

  private fun serve(path: String): MockResponse {
    synchronized(requests) { requests += path }
    val clean = path.substringBefore('?')
    return when {
      clean == FEED_PATH || clean == FEED_PATH.trimEnd('/') -> {
        val feed = File(dataDir, "top-stories.json")
        if (feed.isFile) {
          MockResponse().setHeader("Content-Type", "application/json").setBody(feed.readText())
        } else {
          MockResponse().setResponseCode(503).setBody("feed unavailable")
        }
      }
      clean.startsWith("/images/") && !clean.contains("..") -> {
        val image = File(dataDir, clean.removePrefix("/"))
        if (image.isFile) {
          MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(image.readBytes()))
        } else {
          MockResponse().setResponseCode(404)
        }
      }
      else -> MockResponse().setResponseCode(404)
    }
  }

  override fun close() = server.shutdown()

  companion object {
    const val FEED_PATH = "/teaserdata/localnews/"
  }
}
