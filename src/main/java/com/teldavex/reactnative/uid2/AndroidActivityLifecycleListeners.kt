/*
 * Each time a React activity is created, this sets up Firebase Analytics and then tries to start
 * the Cast context and the UID2 manager. If either throws, it logs an analytics event instead of
 * failing. Both lateinit fields are set at the start of onCreate, and the private helpers read
 * them, so the helpers must only run after that point.
 */
package com.teldavex.reactnative.uid2

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.android.gms.cast.framework.CastContext
import com.google.firebase.analytics.FirebaseAnalytics
import com.uid2.UID2Manager
import expo.modules.core.interfaces.ReactActivityLifecycleListener

class AndroidActivityLifecycleListeners : ReactActivityLifecycleListener {
  private lateinit var firebaseAnalytics: FirebaseAnalytics
  private lateinit var activity: Activity

  override fun onCreate(activity: Activity, savedInstanceState: Bundle?) {
    // Obtain the FirebaseAnalytics instance
    firebaseAnalytics = FirebaseAnalytics.getInstance(activity.applicationContext)

    this.activity = activity
    super.onCreate(this.activity, savedInstanceState)

    // Cast and UID2 setup sit in separate try blocks, so a Cast failure does not stop UID2
    // initialization.
    try {
      CastContext.getSharedInstance(this.activity.applicationContext, Runnable::run)
    } catch (e: Exception) {
      sendAnalyticsEvent("cast_not_supported", e.message ?: "Unknown error")
    }

    try {
      if (!UID2Manager.isInitialized()) {
        UID2Manager.init(this.activity.applicationContext)
      }
    } catch (e: Exception) {
      sendAnalyticsEvent("UID2Manager_initialization_failed", e.message ?: "Unknown error")

      // For example, with INTERNET granted but ACCESS_NETWORK_STATE denied, this logs a
      // Permissions event naming the missing permission, followed by UID2_missing_permissions.
      if (!hasRequiredPermissions()) {
        sendAnalyticsEvent("UID2_missing_permissions", "Required permissions for UID2 are missing")
      }
    }
  }

  private fun hasRequiredPermissions(): Boolean {
    val requiredPermissions = arrayOf(
      Manifest.permission.INTERNET,
      Manifest.permission.ACCESS_NETWORK_STATE
    )
    
    // The loop stops at the first denied permission, so each check sends at most one Permissions
    // event.
    for (permission in requiredPermissions) {
      if (ContextCompat.checkSelfPermission(
          this.activity,
          permission
        ) != PackageManager.PERMISSION_GRANTED
      ) {
        sendAnalyticsEvent("Permissions", "Missing permission: $permission")
        return false
      }
    }

    return true
  }

  private fun sendAnalyticsEvent(eventName: String, errorMessage: String) {
    val params = Bundle()
    
    params.putString("error_message", errorMessage)

    firebaseAnalytics.logEvent(eventName, params)
  }
}
