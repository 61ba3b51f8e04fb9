/*
 * Lets JavaScript read single values from the app's default SharedPreferences file through an Expo
 * module named UserPreferences. The definition block stores the React context and file name once,
 * then each async getter reopens the file on demand and resolves its promise with the stored value
 * or a type default.
 */
package com.teldavex.reactnative.userpreferences

import android.content.Context
import android.content.SharedPreferences
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.ModuleDefinitionData

class UserPreferencesModule : Module() {
  private var context: Context? = null
  private var preferencesName: String? = null

  /**
   * Yields null when no React context was captured, so every getter then resolves its promise with
   * null.
   */
  private fun getPreferences(): SharedPreferences? {
    return context?.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
  }

  override fun definition(): ModuleDefinitionData = ModuleDefinition {
    context = appContext.reactContext
    // Same file name Android uses for the app's default shared preferences
    preferencesName = "${context?.packageName}_preferences"

    Name("UserPreferences")

    AsyncFunction("getString") { key: String, promise: Promise ->
      promise.resolve(getPreferences()?.getString(key, null))
    }

    // A missing key resolves false here, and 0.0 or 0 in the getters below, so JavaScript cannot
    // tell it from a stored default; getString resolves null instead.
    AsyncFunction("getBoolean") { key: String, promise: Promise ->
      promise.resolve(getPreferences()?.getBoolean(key, false))
    }

    AsyncFunction("getFloat") { key: String, promise: Promise ->
      promise.resolve(getPreferences()?.getFloat(key, 0.0f))
    }

    AsyncFunction("getInteger") { key: String, promise: Promise ->
      promise.resolve(getPreferences()?.getInt(key, 0))
    }
  }
}
