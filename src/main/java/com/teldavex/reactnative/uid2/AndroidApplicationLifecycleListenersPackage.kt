/*
 * Supplies Expo with AndroidApplicationLifecycleListeners. Each call builds a list holding one new
 * instance and ignores the context.
 */
package com.teldavex.reactnative.uid2

import android.content.Context
import expo.modules.core.interfaces.ApplicationLifecycleListener
import expo.modules.core.interfaces.Package

public class AndroidApplicationLifecycleListenersPackage : Package {
    override fun createApplicationLifecycleListeners(activityContext: Context): List<ApplicationLifecycleListener> {
        return listOf(AndroidApplicationLifecycleListeners())
    }
}
