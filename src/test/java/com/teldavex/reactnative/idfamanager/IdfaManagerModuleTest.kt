/*
 * Starts the Expo module registry over a Robolectric application and calls each IDFAManager
 * function through its module holder, checking what each gives when no advertising id can be read.
 */
package com.teldavex.reactnative.idfamanager

import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.ExpoModulesPackageList
import expo.modules.kotlin.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IdfaManagerModuleTest {
  // Robolectric's device has no Google Play services, so the advertising id lookup fails: id "0", tracking not limited.
  @Test
  fun reportsTheAdTrackingInfoOfADeviceWithoutPlayServices() {
    // The registry is built from ExpoModulesPackageList and searched by registered name; the !!
    // fails the test at once if no module has that name.
    val idfa = AppContext(ExpoModulesPackageList(), ReactApplicationContext(RuntimeEnvironment.getApplication()))
      .registry.getModuleHolder("IDFAManager")!!

    assertEquals("""{"id":"0","latStatus":false}""", idfa.callAwait("getAdTrackingInfo", JavaOnlyArray()))
    assertEquals("0", idfa.callAwait("getId", JavaOnlyArray()))
    // getStatus answers true while the combined answer above carries latStatus false.
    assertEquals(true, idfa.callAwait("getStatus", JavaOnlyArray()))
    assertEquals(false, idfa.callAwait("canAsk", JavaOnlyArray()))
    assertNull(idfa.callAwait("requestPermission", JavaOnlyArray()))
  }
}
