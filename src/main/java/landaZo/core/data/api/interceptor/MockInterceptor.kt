/*
 * An OkHttp interceptor whose intercept method throws an IllegalAccessError on every call, so any
 * request routed through it fails before reaching the network. The class also has a helper that
 * reads a named JSON asset as a UTF-8 string, and a list of matchers that map a request URI and
 * method to a response file name and HTTP status.
 */
package landaZo.core.data.api.interceptor

import android.content.Context
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response

class MockInterceptor(private val appContext: Context) : Interceptor {
    @Suppress("TooGenericExceptionThrown")
    override fun intercept(chain: Interceptor.Chain): Response {
        throw IllegalAccessError("MockInterceptor is only meant for Testing Purposes and bound to be used only with DEBUG mode")
    }

    private fun loadJSONFromAsset(context: Context, jsonFileName: String): String {
        var json = ""
        try {
            // The ".json" suffix is added here, so the name "filter_tabs_response" opens
            // filter_tabs_response.json.
            val inputStream = context.assets.open("$jsonFileName.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val charset = Charset.forName("UTF-8")
            json = String(buffer, charset)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return ""
        }
        return json
    }

    // request Uri, request method to response file
    private val list: List<(String, String) -> FakeResponse?> = listOf(
        { uri, _ ->
            if (uri.contains("conversation/tab/metadata")) {
                FakeResponse("filter_tabs_response", 200)
            } else {
                null
            }
        },
        { _, _ ->
            null
        }
    )

    private data class FakeResponse(val jsonFileName: String, val code: Int = 200)
}
