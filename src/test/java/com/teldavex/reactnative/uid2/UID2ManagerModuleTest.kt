/*
 * Checks the UID2Manager Expo module against the UID2 library, which is initialised with the
 * application first. Generating an identity from a valid email succeeds and leaves an advertising
 * token readable, while an email that is not valid makes the call fail with a coded error.
 */
package com.teldavex.reactnative.uid2

import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.ReactApplicationContext
import com.uid2.UID2Manager
import expo.modules.ExpoModulesPackageList
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.exception.CodedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UID2ManagerModuleTest {
  @Test
  fun generatesAnIdentityAndReadsItsTokenBackAndRefusesAnInvalidEmail() {
    val app = RuntimeEnvironment.getApplication()
    UID2Manager.init(app) // as the activity's start does (AndroidActivityLifecycleListeners)
    val uid2 = AppContext(ExpoModulesPackageList(), ReactApplicationContext(app)).registry.getModuleHolder("UID2Manager")!!

    assertEquals("Successfully generated identity",
      uid2.callAwait("generateIdentity", JavaOnlyArray.of("reader@example.com", "sub-1", "key-1")))
    // Only the token's presence is checked, since its value comes from the generated identity.
    assertNotNull(uid2.callAwait("getAdvertisingToken", JavaOnlyArray()))

    try {
      uid2.callAwait("generateIdentity", JavaOnlyArray.of("not-an-email", "sub-1", "key-1"))
      fail("an invalid email must be refused")
    } catch (e: CodedException) {
      // The refusal reaches the test as the Expo CodedException carrying the module's failure
      // message.
      assertEquals("Failure Generating", e.message)
    }
  }
}
