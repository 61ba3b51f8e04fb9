// Stand-in for the UID2 Android SDK (com.uid2, not served; its token service is not reachable here). The identity is
// generated on the device from the normalised email, the subscription and the public key, and kept (in memory and in
// the app's private preferences), so the advertising token reads back after a restart.
package com.uid2

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.uid2.data.IdentityRequest
import java.security.MessageDigest

class UID2Manager private constructor(private val preferences: SharedPreferences) {
  sealed interface GenerateIdentityResult {
    data class Success(val advertisingToken: String) : GenerateIdentityResult
    data class Error(val ex: Exception) : GenerateIdentityResult
  }

  private var advertisingToken: String? = preferences.getString(KEY_TOKEN, null)

  fun getAdvertisingToken(): String? = advertisingToken

  /**
   * Generates and keeps the identity of [request]. An invalid email throws [InputValidationException]; a missing
   * subscription id or public key is reported through [onResult].
   */
  fun generateIdentity(
    request: IdentityRequest,
    subscriptionId: String,
    publicKey: String,
    onResult: (GenerateIdentityResult) -> Unit
  ) {
    val email = when (request) {
      is IdentityRequest.Email -> normalize(request.data) ?: throw InputValidationException("Invalid email address")
    }
    if (subscriptionId.isBlank() || publicKey.isBlank()) {
      onResult(GenerateIdentityResult.Error(IllegalArgumentException("Subscription id and public key are required")))
      return
    }
    val hashedEmail = sha256(email)
    val token = "A4A" + Base64.encodeToString(sha256("$subscriptionId:$publicKey:" + Base64.encodeToString(hashedEmail, Base64.NO_WRAP)), Base64.NO_WRAP or Base64.URL_SAFE)
    advertisingToken = token
    preferences.edit().putString(KEY_TOKEN, token).apply()
    onResult(GenerateIdentityResult.Success(token))
  }

  private fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())

  /** Lower case, trimmed; for gmail.com the dots and any +suffix of the local part are dropped. Null if invalid. */
  private fun normalize(email: String): String? {
    val address = email.trim().lowercase()
    val at = address.indexOf('@')
    if (at <= 0 || at != address.lastIndexOf('@') || at == address.length - 1 || address.any { it.isWhitespace() }) return null
    var local = address.substring(0, at)
    val domain = address.substring(at + 1)
    if (!domain.contains('.') || domain.startsWith('.') || domain.endsWith('.')) return null
    if (domain == "gmail.com") local = local.substringBefore('+').replace(".", "")
    return if (local.isEmpty()) null else "$local@$domain"
  }

  companion object {
    private const val PREFERENCES = "uid2_identity"
    private const val KEY_TOKEN = "advertising_token"
    private var instance: UID2Manager? = null

    @JvmStatic
    fun isInitialized(): Boolean = instance != null

    @JvmStatic
    fun init(context: Context) {
      instance = UID2Manager(context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE))
    }

    @JvmStatic
    fun getInstance(): UID2Manager = instance ?: throw IllegalStateException("UID2Manager has not been initialized")
  }
}
