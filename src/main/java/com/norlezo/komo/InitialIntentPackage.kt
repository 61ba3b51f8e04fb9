/*
 * Gives React Native a new InitialIntentModule, built on the given context, each time it asks for
 * native modules. It adds no view managers, so that list is empty.
 */
package com.norlezo.komo

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/** Hands the InitialIntent module to React Native. */
class InitialIntentPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    listOf(InitialIntentModule(reactContext))

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
