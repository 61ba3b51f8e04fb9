package com.norlezo.komo

import android.content.Intent
import android.widget.RemoteViewsService

/** Binds the widget's list to its rows (TopStoriesRemoteViewsFactory). */
class TopStoriesWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = TopStoriesRemoteViewsFactory(applicationContext)
}
