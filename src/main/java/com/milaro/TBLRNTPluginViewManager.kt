/*
 * Serves React Native views by returning classic units that already exist in pagesMap. It looks
 * them up using the pageId and unitId found in the "initValues" initial prop. The four-argument
 * createViewInstance stores the props in mProps before calling super, and super reaches the
 * one-argument overload that reads them. When any lookup step fails, a new blank unit is returned
 * instead.
 */
package com.milaro

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.StateWrapper
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManagerDelegate
import com.facebook.react.viewmanagers.TBLRNTPluginViewManagerDelegate
import com.facebook.react.viewmanagers.TBLRNTPluginViewManagerInterface
import com.taboola.android.utils.TBLLogger

@ReactModule(name = TBLRNTPluginViewManager.NAME)
class TBLRNTPluginViewManager(private val pagesMap: Map<String, TBLRNTClassicPage>) : SimpleViewManager<TBLRNTClassicUnit>(),
  TBLRNTPluginViewManagerInterface<TBLRNTClassicUnit> {
  /**
   * Shared between the two createViewInstance overloads and overwritten for each new view, so it
   * only holds the props of the view being created.
   */
  private var mProps: ReactStylesDiffMap? = null
  private val mDelegate: ViewManagerDelegate<TBLRNTClassicUnit>

  init {
    // The generated delegate routes incoming props to this manager's setters, such as
    // setInitValues.
    mDelegate = TBLRNTPluginViewManagerDelegate(this)
  }

  override fun getDelegate(): ViewManagerDelegate<TBLRNTClassicUnit>? {
    return mDelegate
  }

  override fun getName(): String {
    return NAME
  }

  override fun createViewInstance(themedReactContext: ThemedReactContext): TBLRNTClassicUnit {
    // With no stored props or no "initValues" map, the code logs and falls back to a blank unit.
    val map: ReadableMap? = mProps?.getMap("initValues")
    if (map == null) {
      TBLLogger.d(NAME, "InitValues is null")
      return TBLRNTClassicUnit(themedReactContext)
    }
    val pageId = map.getString("pageId")
    if (pageId.isNullOrBlank()) {
      TBLLogger.d(NAME, "PageId is null or empty")
      return TBLRNTClassicUnit(themedReactContext)
    }
    val unitId = map.getString("unitId")
    if (unitId.isNullOrBlank()) {
      TBLLogger.d(NAME, "UnitId is null or empty")
      return TBLRNTClassicUnit(themedReactContext)
    }
    // An unknown pageId gives a null page, and the code falls through to the fallback below.
    val page = pagesMap[pageId]
    // Returns the unit instance held by the page rather than creating one, so the view shown is
    // the one that page owns.
    return page?.getUnit(unitId) ?: run {
      TBLLogger.d(NAME, "Unit not found for pageId: $pageId, unitId: $unitId")
      TBLRNTClassicUnit(themedReactContext)
    }
  }

  override fun createViewInstance(
    reactTag: Int,
    reactContext: ThemedReactContext,
    initialProps: ReactStylesDiffMap?,
    stateWrapper: StateWrapper?
  ): TBLRNTClassicUnit {
    // Keep the initial props so the single-argument overload can read "initValues"
    mProps = initialProps;
    // mProps must be assigned before this call, because super calls the one-argument overload that
    // reads it.
    return super.createViewInstance(reactTag, reactContext, initialProps, stateWrapper)
  }

  /**
   * "initValues" is consumed only at creation through mProps, and this setter leaves the view
   * unchanged on later updates.
   */
  override fun setInitValues(view: TBLRNTClassicUnit?, value: ReadableMap?) {
  }

  companion object {
    /**
     * Used as the ReactModule name, the value returned by getName, and the log tag.
     */
    const val NAME: String = "TBLRNTPluginView"
  }
}
