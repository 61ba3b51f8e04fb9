/*
 * Exposes a "signIn" call to JavaScript that runs Google sign-in through Credential Manager and
 * resolves with the Google ID token. The async function first checks that a React context and a
 * current activity exist. It then passes both, with the promise, to the private signIn. That
 * method builds the credential request and settles the promise from a coroutine once the user is
 * done.
 */
package com.teldavex.reactnative.googlesignin

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoogleSignInModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("GoogleSignIn")

    AsyncFunction("signIn") { promise: Promise ->
      val context = appContext.reactContext
      val activity = appContext.activityProvider?.currentActivity

      // Both values are needed: the context creates the CredentialManager and the activity hosts
      // the account prompt. If either is missing, the call fails before any prompt is shown.
      if(context == null || activity == null) {
        throw Exception("context and activity values cannot be null")
      }

      signIn(context, activity, promise)
    }
  }

  private fun signIn(context: Context, activity: Activity, promise: Promise) {
    val credentialManager = CredentialManager.create(context)

    // Passing false lists every Google account on the device, not only the accounts already
    // authorized for this app.
    val signInWithGoogleOption = GetGoogleIdOption.Builder()
      .setFilterByAuthorizedAccounts(false)
      .setServerClientId("YOUR_SERVER_CLIENT_ID")
      .build()

    val signInRequest = GetCredentialRequest.Builder()
      .addCredentialOption(signInWithGoogleOption)
      .build()

    // getCredential suspends, so it runs in a coroutine. signIn returns before the user finishes
    // the prompt; the promise settles with the ID token, or with the error.
    CoroutineScope(Dispatchers.Main).launch {
      try {
        // The activity, not the application context, is passed here because the prompt is shown
        // over it.
        val result = credentialManager.getCredential(context = activity, signInRequest)
        promise.resolve(GoogleIdTokenCredential.createFrom(result.credential.data).idToken)
      } catch (e: GetCredentialException) {
        Log.d("GoogleSignIn", "Error launching sign in prompt: $e")
        promise.reject(CodedException("Error launching sign in prompt", e))
      }
    }
  }
}
