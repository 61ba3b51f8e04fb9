package com.norlezo.komo

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactApplication
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.firebase.analytics.FirebaseAnalytics
import expo.modules.ReactActivityDelegateWrapper

class MainActivity : ReactActivity() {
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Replacing the stored intent lets a later getInitialUrl call see this tap instead of the
    // original launch intent.
    setIntent(intent)

    // Only the presence of the extra is checked, not its value.
    if (intent.hasExtra("widget")) {
      // When the intent has no data URI, the link is taken from the url extra.
      val url = intent.data?.toString() ?: intent.getStringExtra("url")

      FirebaseAnalytics.getInstance(this).logEvent("app_widget_clicked",
        Bundle().apply {
          putString("content_url", url)
          putString("content_name", intent.getStringExtra("title"))
          putString("click_section", "Top Stories Widget")
          putString("station", "LOCAL")
        }
      )

      val reactContext = (application as? ReactApplication)
        ?.reactNativeHost
        ?.reactInstanceManager
        ?.currentReactContext

      // With a running React context, the tap goes out as a WidgetTeaserTapped event and nothing
      // is stored. Otherwise the URL waits in widget_pending.
      if (reactContext != null) {
        // JS is already running — emit directly.
        reactContext
          .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
          .emit("WidgetTeaserTapped", url)
      } else {
        // JS not yet initialized; InitialIntentModule reads this pending URL later.
        getSharedPreferences("widget_pending", Context.MODE_PRIVATE)
          .edit()
          .putString("pending_widget_url", url)
          .apply()
      }
    }

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    setTheme(R.style.AppTheme)
    // Passing null discards any saved instance state, so a recreated activity starts fresh instead
    // of restoring views.
    super.onCreate(null)
  }

  override fun getMainComponentName(): String = "main"

  override fun createReactActivityDelegate(): ReactActivityDelegate =
    ReactActivityDelegateWrapper(this, true,
      object : DefaultReactActivityDelegate(
        this,
        mainComponentName,
        DefaultNewArchitectureEntryPoint.fabricEnabled
      ) {})

  /**
   * Align the back button behavior with Android S
   * where moving root activities to background instead of finishing activities.
   */
  override fun invokeDefaultOnBackPressed() {
    // Applies up to Android R only. If the task cannot be moved to the back, the default behaviour
    // runs.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
      if (!moveTaskToBack(false)) {
        super.invokeDefaultOnBackPressed()
      }
      return
    }

    super.invokeDefaultOnBackPressed()
  }
}
