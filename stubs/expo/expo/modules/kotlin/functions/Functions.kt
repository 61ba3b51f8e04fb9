// Stand-in for Expo's expo-modules-core (npm, no binary served): the components the module DSL makes of Function and
// AsyncFunction, each holding its argument types and body.
package expo.modules.kotlin.functions

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.ArgumentCastException
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.types.AnyType

abstract class AnyFunction(val name: String, protected val desiredArgsTypes: Array<AnyType>) {
  /** JS arguments converted to the declared types; a missing trailing argument counts as undefined (null). */
  protected fun convertArgs(args: List<Any?>, appContext: AppContext?): Array<out Any?> {
    if (args.size > desiredArgsTypes.size) {
      throw ArgumentCastException("$name takes ${desiredArgsTypes.size} arguments, got ${args.size}")
    }
    return Array(desiredArgsTypes.size) { desiredArgsTypes[it].convert(args.getOrNull(it), appContext) }
  }
}

abstract class BaseAsyncFunctionComponent(name: String, desiredArgsTypes: Array<AnyType>) : AnyFunction(name, desiredArgsTypes) {
  /** Runs the body; an error thrown by it or by the conversion rejects the promise. */
  fun call(args: List<Any?>, promise: Promise, appContext: AppContext?) {
    try {
      callUserImplementation(convertArgs(args, appContext), promise)
    } catch (e: CodedException) {
      promise.reject(e)
    } catch (e: Throwable) {
      promise.reject(CodedException(e.message, e))
    }
  }

  protected abstract fun callUserImplementation(args: Array<out Any?>, promise: Promise)
}

/** The body's result resolves the promise. */
class AsyncFunctionComponent(
  name: String,
  desiredArgsTypes: Array<AnyType>,
  private val body: (args: Array<out Any?>) -> Any?
) : BaseAsyncFunctionComponent(name, desiredArgsTypes) {
  override fun callUserImplementation(args: Array<out Any?>, promise: Promise) = promise.resolve(body(args))
}

/** The body gets the promise as its last argument and settles it itself. */
class AsyncFunctionWithPromiseComponent(
  name: String,
  desiredArgsTypes: Array<AnyType>,
  private val body: (args: Array<out Any?>, promise: Promise) -> Unit
) : BaseAsyncFunctionComponent(name, desiredArgsTypes) {
  override fun callUserImplementation(args: Array<out Any?>, promise: Promise) = body(args, promise)
}

class SyncFunctionComponent(
  name: String,
  desiredArgsTypes: Array<AnyType>,
  private val body: (args: Array<out Any?>) -> Any?
) : AnyFunction(name, desiredArgsTypes) {
  fun call(args: List<Any?>, appContext: AppContext?): Any? = body(convertArgs(args, appContext))
}
