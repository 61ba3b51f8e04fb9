// Stand-in for Expo's expo-modules-core (npm, no binary served): the promise an AsyncFunction settles.
package expo.modules.kotlin

import expo.modules.kotlin.exception.CodedException

interface Promise {
  fun resolve(value: Any?)

  fun resolve() = resolve(null)

  fun reject(code: String, message: String?, cause: Throwable?)

  fun reject(exception: CodedException) = reject(exception.code, exception.localizedMessage, exception.cause)
}

/** Settles the React Native bridge promise JS holds; Unit results reach JS as null. */
class KPromiseWrapper(private val bridgePromise: com.facebook.react.bridge.Promise) : Promise {
  override fun resolve(value: Any?) = bridgePromise.resolve(if (value is Unit) null else value)

  override fun reject(code: String, message: String?, cause: Throwable?) = bridgePromise.reject(code, message, cause)
}
