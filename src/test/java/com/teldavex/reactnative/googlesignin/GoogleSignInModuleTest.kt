package com.teldavex.reactnative.googlesignin

import android.app.Activity
import android.os.Looper
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.ExpoModulesPackageList
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.exception.CodedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class GoogleSignInModuleTest {
  // From API 34 on the credential request goes to the system's credential service, which never answers under
  // Robolectric: the call returns once the request is sent, and no error comes back.
  @Test
  fun signInSendsTheGoogleIdRequestToTheCredentialManagerOverTheActivity() {
    val reactContext = ReactApplicationContext(RuntimeEnvironment.getApplication())
    val signIn = AppContext(ExpoModulesPackageList(), reactContext).registry.getModuleHolder("GoogleSignIn")!!

    try {
      signIn.callSync("signIn", JavaOnlyArray())
      fail("no activity yet")
    } catch (e: CodedException) {
      assertEquals("context and activity values cannot be null", e.message)
    }

    reactContext.onHostResume(Robolectric.buildActivity(Activity::class.java).setup().get())
    assertNull(signIn.callSync("signIn", JavaOnlyArray()))
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(ShadowLog.getLogsForTag("GoogleSignIn").isEmpty())
  }
}
