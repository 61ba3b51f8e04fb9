package com.norlezo.komo

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Records the events the app logs to Firebase Analytics (whose measurement service doesn't start under Robolectric). */
@Implements(FirebaseAnalytics::class, isInAndroidSdk = false)
class ShadowFirebaseAnalytics {
  @Implementation
  fun logEvent(name: String, params: Bundle?) {
    synchronized(events) { events += name to (params ?: Bundle()) }
  }

  companion object {
    val events = mutableListOf<Pair<String, Bundle>>()

    fun event(name: String): Bundle? = synchronized(events) { events.lastOrNull { it.first == name }?.second }

    /** Tests call this first: Robolectric runs the resetters of its own shadows only. */
    fun reset() = synchronized(events) { events.clear() }
  }
}
