// Stand-in for Expo's expo-modules-core (npm, no binary served): the modules of an AppContext by their JS names, and
// the way JS calls them.
package expo.modules.kotlin

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableType
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.FunctionNotFoundException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinitionData
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

class ModuleRegistry(private val appContext: AppContext) : Iterable<ModuleHolder> {
  private val holders = LinkedHashMap<String, ModuleHolder>()

  fun register(provider: ModulesProvider) = provider.getModulesList().forEach { register(it.getDeclaredConstructor().newInstance()) }

  fun register(module: Module) {
    module._appContext = appContext
    val holder = ModuleHolder(module)
    holders[holder.name] = holder
  }

  fun getModuleHolder(name: String): ModuleHolder? = holders[name]

  override fun iterator(): Iterator<ModuleHolder> = holders.values.iterator()
}

class ModuleHolder(val module: Module) {
  val definition: ModuleDefinitionData = module.definition()
  val name: String get() = definition.name

  /** A JS call of an async function (the module's or its view's): settles the promise from the modules queue. */
  fun call(methodName: String, args: ReadableArray, promise: com.facebook.react.bridge.Promise) =
    call(methodName, args, KPromiseWrapper(promise) as Promise)

  fun call(methodName: String, args: ReadableArray, promise: Promise) {
    val function = definition.asyncFunctions[methodName] ?: definition.viewManagerDefinition?.asyncFunctions?.get(methodName)
      ?: return promise.reject(FunctionNotFoundException(methodName))
    val jsArgs = args.toJsList()
    module.appContext.modulesQueue.execute { function.call(jsArgs, promise, module.appContext) }
  }

  /** JS awaiting an async call: the value it resolves with, or its rejection thrown as a CodedException. */
  fun callAwait(methodName: String, args: ReadableArray, timeoutSeconds: Long = 10): Any? {
    val settled = CompletableFuture<Any?>()
    call(methodName, args, object : Promise {
      override fun resolve(value: Any?) {
        settled.complete(if (value is Unit) null else value)
      }

      override fun reject(code: String, message: String?, cause: Throwable?) {
        settled.completeExceptionally(CodedException(code, message, cause))
      }
    })
    try {
      return settled.get(timeoutSeconds, TimeUnit.SECONDS)
    } catch (e: ExecutionException) {
      throw e.cause!!
    }
  }

  /** A JS call of a sync function: returns its result, or throws the error JS would see. */
  fun callSync(methodName: String, args: ReadableArray): Any? {
    val function = definition.syncFunctions[methodName] ?: throw FunctionNotFoundException(methodName)
    return try {
      function.call(args.toJsList(), module.appContext).takeUnless { it is Unit }
    } catch (e: CodedException) {
      throw e
    } catch (e: Throwable) {
      throw CodedException(e.message, e)
    }
  }
}

/** JS values as the bridge carries them: numbers are doubles, objects maps, arrays arrays. */
internal fun ReadableArray.toJsList(): List<Any?> = (0 until size()).map { i ->
  when (getType(i)) {
    ReadableType.Null -> null
    ReadableType.Boolean -> getBoolean(i)
    ReadableType.Number -> getDouble(i)
    ReadableType.String -> getString(i)
    ReadableType.Map -> getMap(i)
    ReadableType.Array -> getArray(i)
  }
}
