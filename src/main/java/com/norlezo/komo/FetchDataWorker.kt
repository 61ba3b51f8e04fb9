/*
 * Downloads the teaser JSON in the background and caches it under "top_stories_json" in the
 * "widget_prefs" preferences. Only when the fetched text differs from the cached copy does it
 * broadcast an update, so every placed TopStoriesWidget rebuilds its list.
 */
package com.norlezo.komo

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters

class FetchDataWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        val apiUrl = "https://mobileapi.newsfeed.example/teaserdata/localnews/"
        val jsonData = TopStoriesWidgetUtils.fetchTeaserData(apiUrl)

        val prefs = applicationContext.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE)
        val oldData = prefs.getString("top_stories_json", null)

        // A null fetch result or identical JSON leaves the cache untouched and sends no broadcast.
        if (jsonData != null && jsonData != oldData) {
            val editor = prefs.edit()
            editor.putString("top_stories_json", jsonData)
            editor.apply()

            // Only send broadcast if there is a change
            val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
            val widgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(applicationContext, TopStoriesWidget::class.java)
            )

            val updateIntent = Intent(applicationContext, TopStoriesWidget::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            }
            applicationContext.sendBroadcast(updateIntent)
        }

        // Success is reported in every case, so WorkManager does not retry a failed fetch.
        return Result.success()
    }
}
