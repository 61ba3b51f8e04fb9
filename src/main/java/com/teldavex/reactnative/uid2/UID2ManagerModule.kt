/*
 * Bridges the UID2Manager singleton to JavaScript as an Expo module named "UID2Manager". One
 * function reads the current advertising token, and the other builds an email identity request and
 * settles its promise from the SDK's result callback.
 */
package com.teldavex.reactnative.uid2

import com.uid2.InputValidationException
import com.uid2.UID2Manager
import com.uid2.data.IdentityRequest
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class UID2ManagerModule : Module() {
    override fun definition() = ModuleDefinition {
        Name("UID2Manager")
        AsyncFunction("getAdvertisingToken") { promise: Promise ->
            val token = UID2Manager.getInstance().getAdvertisingToken()
            promise.resolve(token)
        }
        // The onSuccess and onError strings are passed unchanged to the SDK call, and the outcome
        // reaches JavaScript only through the promise.
        AsyncFunction("generateIdentity") { email: String, onSuccess: String, onError: String, promise: Promise ->
          try {
            val identityRequest = IdentityRequest.Email(email)
            UID2Manager.getInstance().generateIdentity(identityRequest, onSuccess, onError) { result ->
              if (result is UID2Manager.GenerateIdentityResult.Success) {
                println("Successfully generated identity")
                promise.resolve("Successfully generated identity");
              } else if (result is UID2Manager.GenerateIdentityResult.Error) {
                println("Failure generating identity")
                promise.reject(CodedException("Failure generating identity", result.ex))
              }
            }

          } catch (e: InputValidationException) {
            println("Failure generating")
            promise.reject(CodedException("Failure Generating", e))
          }
        }
    }
}
