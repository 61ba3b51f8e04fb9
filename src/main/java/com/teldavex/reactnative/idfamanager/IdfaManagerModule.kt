/*
 * Exposes an Expo module named IDFAManager whose async functions pass the React context to
 * getAdvertisingInfo and resolve promises with the returned id, latStatus, or both as JSON text,
 * while canAsk and requestPermission return fixed values.
 */
package com.teldavex.reactnative.idfamanager

import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import org.json.JSONObject

class IdfaManagerModule : Module() {
  private val TAG = "IDFAManager"

  override fun definition() = ModuleDefinition {
    Name(this@IdfaManagerModule.TAG)

    AsyncFunction("getAdTrackingInfo") { promise: Promise ->
      appContext.reactContext?.let {
        getAdvertisingInfo(it, { adInfo ->
          val obj = JSONObject()
          obj.put("id", adInfo.id)
          obj.put("latStatus", adInfo.latStatus)
          // The object is resolved as a string, so callers must parse it to read id and latStatus.
          promise.resolve(obj.toString())
        }, this@IdfaManagerModule.TAG)
      }
    }

    AsyncFunction("getId") { promise: Promise ->
      appContext.reactContext?.let {
        getAdvertisingInfo(it, { adInfo ->
          promise.resolve(adInfo.id)
        }, this@IdfaManagerModule.TAG)
      }
    }

    AsyncFunction("getStatus") { promise: Promise ->
      appContext.reactContext?.let {
        // Resolves the negation of latStatus, so a latStatus of true yields false.
        getAdvertisingInfo(it, { adInfo ->
          promise.resolve(!adInfo.latStatus)
        }, this@IdfaManagerModule.TAG)
      }
    }

    // Always resolves false without reading any context.
    AsyncFunction("canAsk") { promise: Promise ->
      promise.resolve(false)
    }

    AsyncFunction("requestPermission") { promise: Promise ->
      promise.resolve(null)
    }
  }
}
