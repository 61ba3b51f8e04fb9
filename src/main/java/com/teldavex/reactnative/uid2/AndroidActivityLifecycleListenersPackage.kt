/*
 * Registers AndroidActivityLifecycleListeners with Expo. Each call returns a list holding one new
 * listener, and the context argument goes unused.
 */
package com.teldavex.reactnative.uid2

import android.content.Context
import expo.modules.core.interfaces.Package
import expo.modules.core.interfaces.ReactActivityLifecycleListener

public class AndroidActivityLifecycleListenersPackage : Package {
    override fun createReactActivityLifecycleListeners(activityContext: Context): List<ReactActivityLifecycleListener> {
        return listOf(AndroidActivityLifecycleListeners())
    }
}
