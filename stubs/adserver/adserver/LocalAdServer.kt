// Local replacement of the ad SDK's config and events server (prebid.adserver.example/servlet/sdk/v1/...), of
// the Prebid Server auction endpoint the stack config names, and of the APS bid server, on okhttp3's
// MockWebServer. It serves from a data file (stubs/adserver/data/stacks.json):
//   GET  /servlet/sdk/v1/fetch?stack=S&bundle=B  the config of stack S ("{{server}}" replaced by this server's URL),
//                                                404 for a stack the file doesn't hold
//   POST /servlet/sdk/v1/events                  records the event body (events())
//   POST /openrtb2/auction                       ORTB auction: the stored bids of the imp's config id that fit a
//                                                requested size; the highest one's targeting (hb_pb price bucket,
//                                                hb_bidder, hb_size) in seatbid[].bid[].ext.prebid.targeting;
//                                                204 when none fits
//   POST /aps/bid                                the custom params stored for a requested slot UUID and size;
//                                                204 when none
// start() points the SDK (system property "tradecore.server.url", read by PrebidHttpClient) and the APS
// stand-in ("aps.server.url") at this server; shutdown() clears both, so the given hosts are the defaults again.
package adserver

import java.io.File
import java.util.Collections
import java.util.Locale
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

class LocalAdServer(dataFile: File = File("stubs/adserver/data/stacks.json")) {
    private val data = JSONObject(dataFile.readText())
    private val server = MockWebServer()
    private val events = Collections.synchronizedList(mutableListOf<JSONObject>())
    private val fetches = Collections.synchronizedList(mutableListOf<String>())

    val baseUrl: String get() = server.url("/").toString().removeSuffix("/")

    /** While false the config endpoint answers 503, as a server that is down. */
    @Volatile var available = true

    /** Bodies of the events received, in order. */
    fun events(): List<JSONObject> = synchronized(events) { events.toList() }

    /** Stack ids of the config fetches received, in order. */
    fun fetches(): List<String> = synchronized(fetches) { fetches.toList() }

    fun start(): LocalAdServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start()
        System.setProperty(SERVER_PROPERTY, baseUrl)
        System.setProperty(APS_PROPERTY, "$baseUrl/aps/bid")
        return this
    }

    fun shutdown() {
        System.clearProperty(SERVER_PROPERTY)
        System.clearProperty(APS_PROPERTY)
        server.shutdown()
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        return when ("${request.method} ${url.encodedPath}") {
            "GET /servlet/sdk/v1/fetch" -> config(url.queryParameter("stack"))
            "POST /servlet/sdk/v1/events" -> {
                events.add(JSONObject(request.body.readUtf8()))
                MockResponse().setResponseCode(200).setBody("{}")
            }
            "POST /openrtb2/auction" -> auction(JSONObject(request.body.readUtf8()))
            "POST /aps/bid" -> apsBid(JSONObject(request.body.readUtf8()))
            else -> MockResponse().setResponseCode(404)
        }
    }

    private fun config(stack: String?): MockResponse {
        fetches.add(stack.orEmpty())
        if (!available) return MockResponse().setResponseCode(503)
        val config = data.optJSONObject("stacks")?.optJSONObject(stack ?: "")
            ?: return MockResponse().setResponseCode(404)
        return json(config.toString().replace("{{server}}", baseUrl))
    }

    private fun auction(request: JSONObject): MockResponse {
        val seatbids = JSONArray()
        val imps = request.optJSONArray("imp") ?: JSONArray()
        for (i in 0 until imps.length()) {
            val imp = imps.getJSONObject(i)
            val configId = imp.optJSONObject("ext")?.optJSONObject("prebid")?.optJSONObject("storedrequest")?.optString("id")
            val sizes = requestedSizes(imp)
            val stored = data.optJSONObject("prebid")?.optJSONArray(configId ?: "") ?: continue
            val fitting = (0 until stored.length()).map { stored.getJSONObject(it) }
                .filter { "${it.getInt("w")}x${it.getInt("h")}" in sizes }
            val best = fitting.maxByOrNull { it.getDouble("price") } ?: continue
            val size = "${best.getInt("w")}x${best.getInt("h")}"
            val targeting = JSONObject()
                .put("hb_pb", priceBucket(best.getDouble("price")))
                .put("hb_bidder", best.getString("seat"))
                .put("hb_size", size)
            val bid = JSONObject().put("id", "bid-$i").put("impid", imp.optString("id"))
                .put("price", best.getDouble("price")).put("w", best.getInt("w")).put("h", best.getInt("h"))
                .put("ext", JSONObject().put("prebid", JSONObject().put("targeting", targeting)))
            seatbids.put(JSONObject().put("seat", best.getString("seat")).put("bid", JSONArray().put(bid)))
        }
        if (seatbids.length() == 0) return MockResponse().setResponseCode(204)
        return json(JSONObject().put("id", request.optString("id")).put("seatbid", seatbids).toString())
    }

    private fun requestedSizes(imp: JSONObject): Set<String> {
        val sizes = mutableSetOf<String>()
        imp.optJSONObject("banner")?.optJSONArray("format")?.let { format ->
            for (i in 0 until format.length()) sizes += "${format.getJSONObject(i).getInt("w")}x${format.getJSONObject(i).getInt("h")}"
        }
        imp.optJSONObject("video")?.let { sizes += "${it.optInt("w")}x${it.optInt("h")}" }
        return sizes
    }

    /** Prices are bucketed down to 0.10 steps up to 20.00 (Prebid's "medium" granularity). */
    private fun priceBucket(price: Double): String =
        String.format(Locale.US, "%.2f", Math.floor(minOf(price, 20.0) * 10) / 10)

    private fun apsBid(request: JSONObject): MockResponse {
        val slots = request.optJSONArray("slots") ?: JSONArray()
        for (i in 0 until slots.length()) {
            val slot = slots.getJSONObject(i)
            val stored = data.optJSONObject("aps")?.optJSONObject(slot.optString("slotUUID")) ?: continue
            val size = "${slot.optInt("w")}x${slot.optInt("h")}"
            val sizes = stored.optJSONArray("sizes") ?: JSONArray()
            if ((0 until sizes.length()).none { sizes.getString(it) == size }) continue
            return json(JSONObject().put("customParams", stored.getJSONObject("customParams")).toString())
        }
        return MockResponse().setResponseCode(204)
    }

    private fun json(body: String) =
        MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json").setBody(body)

    companion object {
        const val SERVER_PROPERTY = "tradecore.server.url"
        const val APS_PROPERTY = "aps.server.url"
    }
}
