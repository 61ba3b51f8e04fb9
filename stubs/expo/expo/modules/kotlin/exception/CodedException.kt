// Stand-in for Expo's expo-modules-core (npm, no binary served): an error JS receives with a code.
package expo.modules.kotlin.exception

open class CodedException(message: String?, cause: Throwable? = null) : Exception(message, cause) {
  constructor(code: String, message: String?, cause: Throwable?) : this(message, cause) {
    providedCode = code
  }

  private var providedCode: String? = null

  /** The given code, else one made of the class name: ArgumentCastException -> ERR_ARGUMENT_CAST. */
  open val code: String
    get() = providedCode ?: "ERR_" + javaClass.simpleName.removeSuffix("Exception")
      .replace(Regex("([a-z])([A-Z])"), "$1_$2").uppercase()
}

class ArgumentCastException(message: String, cause: Throwable? = null) : CodedException(message, cause)

class FunctionNotFoundException(name: String) : CodedException("Function '$name' not found")
