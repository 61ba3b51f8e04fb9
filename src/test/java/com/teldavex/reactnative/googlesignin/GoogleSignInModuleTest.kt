package com.teldavex.reactnative.googlesignin

import android.app.Activity
import android.content.Context
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.Looper
import android.os.OutcomeReceiver
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.ReactApplicationContext
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import expo.modules.ExpoModulesPackageList
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.exception.CodedException
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GoogleSignInModuleTest.ShadowCredentialManager::class])
class GoogleSignInModuleTest {
  /** The system's credential manager, which from API 34 gets the request (Robolectric has no service to answer it). */
  @Implements(CredentialManager::class, minSdk = 34)
  class ShadowCredentialManager {
    @Implementation
    fun getCredential(context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
                      callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>) {
      requests += context to request
    }

    companion object {
      val requests = mutableListOf<Pair<Context, GetCredentialRequest>>()
    }
  }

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

    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    reactContext.onHostResume(activity)
    assertNull(signIn.callSync("signIn", JavaOnlyArray()))
    shadowOf(Looper.getMainLooper()).idle()
    val (context, request) = ShadowCredentialManager.requests.single()
    assertEquals(activity, context)
    val option = request.credentialOptions.single()
    assertEquals(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, option.type)
    val googleId = GetGoogleIdOption.createFrom(option.credentialRetrievalData)
    assertEquals("YOUR_SERVER_CLIENT_ID", googleId.serverClientId)
    assertFalse(googleId.filterByAuthorizedAccounts)
  }
}
