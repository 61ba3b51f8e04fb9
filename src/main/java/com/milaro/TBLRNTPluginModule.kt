package com.milaro

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.util.UUID

/**
 * Creates pages and their units for JS, in the map TBLRNTPluginView reads them from. JS gets back the ids it then
 * passes to the view as initValues {pageId, unitId}.
 */
class TBLRNTPluginModule(
  reactContext: ReactApplicationContext,
  private val pagesMap: MutableMap<String, TBLRNTClassicPage>
) : ReactContextBaseJavaModule(reactContext) {
  override fun getName(): String = NAME

  @ReactMethod
  fun createPage(promise: Promise) {
    val pageId = UUID.randomUUID().toString()
    pagesMap[pageId] = TBLRNTClassicPage()
    promise.resolve(pageId)
  }

  @ReactMethod
  fun createUnit(pageId: String, promise: Promise) {
    val page = pagesMap[pageId] ?: return promise.reject("E_NO_PAGE", "No page $pageId")
    val unitId = UUID.randomUUID().toString()
    page.addUnit(unitId, TBLRNTClassicUnit(reactApplicationContext))
    promise.resolve(unitId)
  }

  companion object {
    const val NAME: String = "TBLRNTPlugin"
  }
}
