package com.norlezo.komo

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint.load
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.soloader.SoLoader
import com.milaro.TBLRNTPluginPackage
import expo.modules.ApplicationLifecycleDispatcher
import expo.modules.ReactNativeHostWrapper

class MainApplication : Application(), ReactApplication {

  override val reactNativeHost: ReactNativeHost = ReactNativeHostWrapper(
    this,
    object : DefaultReactNativeHost(this) {
      override fun getPackages(): List<ReactPackage> = listOf(InitialIntentPackage(), TBLRNTPluginPackage())

      override fun getJSMainModuleName(): String = ".expo/.virtual-metro-entry"

      override fun getUseDeveloperSupport(): Boolean = BuildConfig.DEBUG

      override val isNewArchEnabled: Boolean = BuildConfig.IS_NEW_ARCHITECTURE_ENABLED
      override val isHermesEnabled: Boolean = BuildConfig.IS_HERMES_ENABLED
    }
  )

  override fun onCreate() {
    super.onCreate()
    try {
      SoLoader.init(this, false)
      if (BuildConfig.IS_NEW_ARCHITECTURE_ENABLED) {
        // If you opted-in for the New Architecture, we load the native entry point for this app.
        load()
      }
    } catch (e: UnsatisfiedLinkError) {
      nativeRuntimeUnavailable(e)
    } catch (e: RuntimeException) {
      nativeRuntimeUnavailable(e)
    }
    ApplicationLifecycleDispatcher.onApplicationCreate(this)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    ApplicationLifecycleDispatcher.onConfigurationChanged(this, newConfig)
  }

  /** Only where the app has no native libraries (the JVM): it goes on without its JS runtime. */
  private fun nativeRuntimeUnavailable(e: Throwable) {
    Log.w(TAG, "React Native's native libraries are not loadable here: $e")
  }

  companion object {
    private const val TAG = "MainApplication"

    /** The teaser JSON that FetchDataWorker stored, or null before the first fetch. */
    @JvmStatic
    fun getTopStoriesJson(context: Context): String? =
      context.getSharedPreferences("widget_prefs", Context.MODE_PRIVATE).getString("top_stories_json", null)
  }
}
