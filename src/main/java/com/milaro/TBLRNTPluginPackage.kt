package com.milaro

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import java.util.concurrent.ConcurrentHashMap

/**
 * The plugin's React Native package: its module creates the pages the view manager hands out units of, both sharing
 * one pagesMap.
 */
class TBLRNTPluginPackage : ReactPackage {
  private val pagesMap = ConcurrentHashMap<String, TBLRNTClassicPage>()

  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    listOf(TBLRNTPluginModule(reactContext, pagesMap))

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
    listOf(TBLRNTPluginViewManager(pagesMap))
}
