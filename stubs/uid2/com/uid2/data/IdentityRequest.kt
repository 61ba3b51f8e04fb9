// Stand-in for the UID2 Android SDK (com.uid2, not served): the personal data an identity is generated for.
package com.uid2.data

sealed interface IdentityRequest {
  data class Email(val data: String) : IdentityRequest
}
