/*
 * Registers ApplicationListener with Expo: each call returns a one-item list holding a new
 * listener instance.
 */
package com.teldavex.reactnative.ads.lifecyclelisteners

import android.content.Context
import expo.modules.core.BasePackage
import expo.modules.core.interfaces.ApplicationLifecycleListener

class ApplicationListenerPackage: BasePackage() {
  override fun createApplicationLifecycleListeners(context: Context): List<ApplicationLifecycleListener> {
    return listOf(ApplicationListener())
  }
}
