/*
 * Checks that the TBLRNTPluginView manager hands JS the unit that TBLRNTPluginModule created when
 * initValues names that unit's page and unit ids. Unknown ids get a different view. The module and
 * manager come from the app's own ReactPackages, obtained by reflectively calling
 * ReactNativeHost's non-public getPackages. This builds them as the React instance would, without
 * a running React instance.
 */
package com.milaro

import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TBLRNTPluginViewManagerTest {
  @Test
  fun handsJsTheUnitItsInitValuesName() {
    val app = RuntimeEnvironment.getApplication()
    val reactContext = ReactApplicationContext(app)
    // The app's React Native packages, as the React instance takes them from its host
    @Suppress("UNCHECKED_CAST")
    val packages = ReactNativeHost::class.java.getDeclaredMethod("getPackages").apply { isAccessible = true }
      .invoke((app as ReactApplication).reactNativeHost) as List<ReactPackage>
    // single fails unless exactly one native module across all packages has this name.
    val module = packages.flatMap { it.createNativeModules(reactContext) }.single { it.name == "TBLRNTPlugin" } as TBLRNTPluginModule
    val manager = packages.flatMap { it.createViewManagers(reactContext) }.single { it.name == "TBLRNTPluginView" }

    // The promise callbacks fill these ids. createUnit runs on the very next line, so createPage
    // must resolve before it returns.
    var pageId = ""
    var unitId = ""
    module.createPage(PromiseImpl({ pageId = it[0] as String }, null))
    // The resolve callback gets the resolved values as an array, and the id is its first element.
    module.createUnit(pageId, PromiseImpl({ unitId = it[0] as String }, null))

    val themed = ThemedReactContext(reactContext, app)
    // Builds a view with the given React tag and props {initValues: {pageId, unitId}}, as JS would
    // mount it.
    fun create(tag: Int, page: String, unit: String) = manager.createView(
      tag, themed, ReactStylesDiffMap(JavaOnlyMap.of("initValues", JavaOnlyMap.of("pageId", page, "unitId", unit))), null, JSResponderHandler()
    )
    val unit = create(1, pageId, unitId)
    // Another tag with the same ids must yield the very same object as tag 1.
    assertSame(unit, create(2, pageId, unitId))
    assertNotSame(unit, create(3, pageId, "unknown"))
    // A wrong id on either side yields a separate view, whichever id is unknown.
    assertNotSame(unit, create(4, "unknown", unitId))

    // JS unmounts the views: React Native drops them (the page's unit has the module's context, not a themed one)
    listOf(unit, create(5, pageId, "unknown")).forEach { (manager as TBLRNTPluginViewManager).onDropViewInstance(it as TBLRNTClassicUnit) }
  }
}
