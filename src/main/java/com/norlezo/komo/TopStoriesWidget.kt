/*
 * Handles the widget's update and enable events. For each id, onUpdate shows the empty-state
 * layout, then installs the list layout fed by TopStoriesWidgetService with one click template
 * opening MainActivity. Its data-changed call makes the row factory reload.
 */
package com.norlezo.komo

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Implementation of App Widget functionality.
 */
class TopStoriesWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            // Shown first so the widget has content before the list layout below is applied.
            val emptyView = RemoteViews(context.packageName, R.layout.top_stories_empty_state)
            appWidgetManager.updateAppWidget(appWidgetId, emptyView)
            val serviceIntent = Intent(context, TopStoriesWidgetService::class.java)

            val views = RemoteViews(context.packageName, R.layout.top_stories_widget)
            val appIntent = Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            // The template must be mutable so each row's fill-in intent can add its deeplink and
            // extras; request code 0 makes all widgets share one PendingIntent.
            val pendingIntent = PendingIntent.getActivity(
                context, 0, appIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )

            // widget_empty shows whenever the adapter reports zero rows.
            views.setEmptyView(R.id.widget_list, R.id.widget_empty)
            // This maps the RemoteViewsFactory to the user interface of the widget card
            views.setRemoteAdapter(R.id.widget_list, serviceIntent)

            views.setPendingIntentTemplate(R.id.widget_list, pendingIntent)

            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list)
            appWidgetManager.updateAppWidget(appWidgetId, views)

        }
    }

    /**
     * Runs when the first instance of this widget is placed.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        FirebaseAnalytics.getInstance(context).logEvent("app_widget_install", Bundle().apply {
            putString("content_type", "Top Stories Widget")
            putString("station", "LOCAL")
        })
    }
}
