package com.norlezo.komo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.format.DateUtils
import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.Request
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Blocking fetches of the feed and its images, and the formatting of the widget rows. The system property
 * "komo.newsfeed.url" (e.g. http://127.0.0.1:8080) points the feed and image requests at another server; the
 * feed's own host stays the default.
 */
object TopStoriesWidgetUtils {
    private const val TAG = "TopStoriesWidgetUtils"
    private const val FEED_HOST = "https://mobileapi.newsfeed.example"

    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    private fun resolve(url: String): String {
        val base = System.getProperty("komo.newsfeed.url") ?: return url
        return if (url.startsWith(FEED_HOST)) base.trimEnd('/') + url.substring(FEED_HOST.length) else url
    }

    /** The response body of a GET, or null when the request fails or the server answers with an error. */
    fun fetchTeaserData(url: String): String? = try {
        client.newCall(Request.Builder().url(resolve(url)).build()).execute().use { response ->
            if (response.isSuccessful) response.body?.string() else null
        }
    } catch (e: Exception) {
        Log.w(TAG, "feed fetch failed: $url", e)
        null
    }

    /** The decoded image at url, or null when it can't be fetched or decoded. */
    fun fetchBitmapFromUrl(url: String): Bitmap? = try {
        client.newCall(Request.Builder().url(resolve(url)).build()).execute().use { response ->
            if (response.isSuccessful) response.body?.byteStream()?.let { BitmapFactory.decodeStream(it) } else null
        }
    } catch (e: Exception) {
        Log.w(TAG, "image fetch failed: $url", e)
        null
    }

    /** A copy of bitmap with its corners rounded by radius pixels. */
    fun getRoundedCornerBitmap(bitmap: Bitmap, radius: Float): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        canvas.drawRoundRect(RectF(rect), radius, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        return output
    }

    /** The feed's ISO-8601 date as relative text ("5 minutes ago"); text that is no such date comes back as it is. */
    fun getRelativeDateString(date: String): String {
        val time = listOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ss")
            .firstNotNullOfOrNull { pattern ->
                try {
                    SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date)?.time
                } catch (e: Exception) {
                    null
                }
            } ?: return date
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
    }
}
