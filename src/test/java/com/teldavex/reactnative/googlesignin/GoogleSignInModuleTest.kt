/*
 * Tests the GoogleSignIn Expo module's signIn function through its module holder. A shadow
 * replaces the platform CredentialManager and records each request and its callback instead of
 * answering. The single test makes three calls in order: one without a current activity, one where
 * the recorded callback gets a Google ID token credential, and one where it gets a cancellation
 * error. The shadow's lists are static and never cleared, so the checks single and size == 2
 * depend on this being the only test that fills them.
 */
package com.teldavex.reactnative.googlesignin

import android.app.Activity
import android.content.Context
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import com.evdeno.tradecore.TradecoreTestSupport.waitFor
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.ReactApplicationContext
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import expo.modules.ExpoModulesPackageList
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.ModuleHolder
import expo.modules.kotlin.Promise
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
      // The context is kept as well, so the test can check the request was made with the activity
      // rather than the application.
      requests += context to request
      callbacks += callback
    }

    companion object {
      /**
       * Static, so the test reads what the shadow instance created by the module recorded.
       */
      val requests = mutableListOf<Pair<Context, GetCredentialRequest>>()
      val callbacks = mutableListOf<OutcomeReceiver<GetCredentialResponse, GetCredentialException>>()
    }
  }

  /** A JS call of signIn: the value its promise resolves with, or the message it is rejected with. */
  private class Call : Promise {
    /**
     * Volatile so the test thread's polling sees values written on whatever thread settles the
     * promise.
     */
    @Volatile var value: Any? = null
    @Volatile var error: String? = null

    override fun resolve(value: Any?) {
      this.value = value
    }

    /**
     * Only the message is kept and the code and cause are dropped, so assertions compare messages.
     */
    override fun reject(code: String, message: String?, cause: Throwable?) {
      error = message
    }
  }

  /**
   * Starts signIn with no arguments and returns the Call to poll. The outcome may arrive later,
   * hence the waitFor checks after each call.
   */
  private fun call(signIn: ModuleHolder) = Call().also { signIn.call("signIn", JavaOnlyArray(), it) }

  @Test
  fun signInAsksTheCredentialManagerOverTheActivityAndSettlesWithTheIdTokenOrTheError() {
    val reactContext = ReactApplicationContext(RuntimeEnvironment.getApplication())
    val signIn = AppContext(ExpoModulesPackageList(), reactContext).registry.getModuleHolder("GoogleSignIn")!!

    val noActivity = call(signIn)
    // No activity has been resumed on the context yet, so this call is expected to be rejected.
    waitFor("no-activity error") { noActivity.error != null }
    assertEquals("context and activity values cannot be null", noActivity.error)

    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    reactContext.onHostResume(activity)
    val signedIn = call(signIn)
    waitFor("request") { ShadowCredentialManager.requests.isNotEmpty() }
    val (context, request) = ShadowCredentialManager.requests.single()
    assertEquals(activity, context)
    val option = request.credentialOptions.single()
    assertEquals(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, option.type)
    // The option's retrieval bundle is rebuilt into a GetGoogleIdOption so its server client id
    // and account filter can be read.
    val googleId = GetGoogleIdOption.createFrom(option.credentialRetrievalData)
    assertEquals("YOUR_SERVER_CLIENT_ID", googleId.serverClientId)
    assertFalse(googleId.filterByAuthorizedAccounts)

    val account = GoogleIdTokenCredential.Builder().setId("reader@example.com").setIdToken("header.payload.signature").build()
    // Answers the recorded request as the system would, with a credential of the Google ID token
    // type carrying the built account's data.
    ShadowCredentialManager.callbacks.single()
      .onResult(GetCredentialResponse(Credential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, account.data)))
    waitFor("ID token") { signedIn.value != null }
    // The promise resolves with only the ID token string, not the whole credential.
    assertEquals("header.payload.signature", signedIn.value)

    val cancelled = call(signIn)
    // Waits on the callback count, because requests already holds the earlier entry.
    waitFor("second request") { ShadowCredentialManager.callbacks.size == 2 }
    ShadowCredentialManager.callbacks.last().onError(GetCredentialException(GetCredentialException.TYPE_USER_CANCELED, "closed"))
    waitFor("cancellation") { cancelled.error != null }
    // The module rejects with its own message, not the exception's "closed" text.
    assertEquals("Error launching sign in prompt", cancelled.error)
    assertNull(cancelled.value)
  }
}
