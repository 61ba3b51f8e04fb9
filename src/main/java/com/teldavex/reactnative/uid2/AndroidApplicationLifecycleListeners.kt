/*
 * At application start, registers the orientation library's shared activity lifecycle callback on
 * the application. A null application skips the registration.
 */
package com.teldavex.reactnative.uid2

import android.app.Application
import expo.modules.core.interfaces.ApplicationLifecycleListener
import org.wonday.orientation.OrientationActivityLifecycle

class AndroidApplicationLifecycleListeners : ApplicationLifecycleListener {

  override fun onCreate(application: Application?) {
    super.onCreate(application)

    application?.registerActivityLifecycleCallbacks(OrientationActivityLifecycle.getInstance())
  }
}
