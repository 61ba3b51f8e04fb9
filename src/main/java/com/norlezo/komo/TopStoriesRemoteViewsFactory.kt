/*
 * Supplies the widget's list rows. onDataSetChanged rebuilds the items from cached teaser JSON, or
 * queues FetchDataWorker when nothing is cached. getCount and getViewAt then render each item as a
 * row with a colored status tag, title and rounded image. Each row also gets a fill-in intent that
 * completes the widget's click template.
 */
package com.norlezo.komo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import org.json.JSONArray

class TopStoriesRemoteViewsFactory(private val context: Context) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Refilled by onDataSetChanged and read by getCount and getViewAt; the index is the row
     * position.
     */
    private val items = mutableListOf<TeaserItem>()

    override fun onCreate() {}

    override fun onDataSetChanged() {
        items.clear()
        val json = MainApplication.getTopStoriesJson(context)
        // With nothing cached the list stays empty and a fetch is queued; the worker's broadcast
        // reaches TopStoriesWidget.onUpdate, whose data-changed call runs this method again.
        if (json == null) {
            val request = OneTimeWorkRequest.Builder(FetchDataWorker::class.java).build()
            WorkManager.getInstance(context).enqueue(request)
        }
        if (json != null) {
            try {
                // Expected shape: an array whose first element holds a "teasers" array; an empty
                // outer array yields no rows.
                val array = JSONArray(json)
                if (array.length() > 0) {
                    val firstObject = array.getJSONObject(0)
                    val teasersArray = firstObject.getJSONArray("teasers")
                    for (i in 0 until teasersArray.length()) {
                        val obj = teasersArray.getJSONObject(i)
                        items.add(TeaserItem(
                            title = obj.optString("title"),
                            storyStatus = obj.optJSONArray("teaserStatus")?.optString(0)?.uppercase(),
                            updatedDate = TopStoriesWidgetUtils.getRelativeDateString(obj.optString("updatedDate")),
                            imageUrl = "https://mobileapi.newsfeed.example" + obj.optString("small1x1Url"),
                            deeplinkUrl = "https://localnews.example" + obj.optString("url")
                        ))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() { items.clear() }
    override fun getCount(): Int = items.size
    override fun getViewTypeCount(): Int = 1
    override fun getItemId(position: Int): Long = position.toLong()
    override fun hasStableIds(): Boolean = true

    override fun getViewAt(position: Int): RemoteViews? {
        if (position >= items.size) return null
        val item = items[position]

        val views = RemoteViews(context.packageName, R.layout.top_stories_list_item)

        var display : CharSequence = item.updatedDate
        // For "NEW" the text is "NEW • " plus the date, and the span colors indices 0 to 3, just
        // the tag; for "UPDATED" it colors 0 to 7.
        if (item.storyStatus == "NEW") {
            val color = ContextCompat.getColor(context, R.color.widget_new_tag_color)
            val text = "${item.storyStatus} • ${item.updatedDate}"
            val spannable = SpannableString(text)
            spannable.setSpan(
                ForegroundColorSpan(color),
                0,
                item.storyStatus!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            display = spannable
        } else if(item.storyStatus == "UPDATED") {
            val color = ContextCompat.getColor(context, R.color.widget_updated_tag_color)
            val text = "${item.storyStatus} • ${item.updatedDate}"
            val spannable = SpannableString(text)
            spannable.setSpan(
                ForegroundColorSpan(color),
                0,
                item.storyStatus!!.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            display = spannable
        }
        views.setTextViewText(R.id.item_heading, display)
        views.setTextViewText(R.id.item_title, item.title)
       // The image is downloaded and rounded with radius 10 while the row is built; on failure the
       // launcher icon is shown.
       val bitmap =  TopStoriesWidgetUtils.fetchBitmapFromUrl(item.imageUrl)?.let {TopStoriesWidgetUtils.getRoundedCornerBitmap(it,10f)};
        if (bitmap != null) {
            views.setImageViewBitmap(R.id.item_image, bitmap)
        } else {
            views.setImageViewResource(R.id.item_image, R.mipmap.ic_launcher)
        }

        // Pass the data to the PendingIntent
        val fillInIntent = Intent().apply {
            data = Uri.parse(item.deeplinkUrl)
            putExtra("title", item.title)
            putExtra("widget", "true")
        }
        views.setOnClickFillInIntent(R.id.list_item_root, fillInIntent)
        return views
    }

    override fun getLoadingView(): RemoteViews? = null
}
