// Stand-in for Expo's expo-modules-core (npm, no binary served): the declared type of a function argument or prop, and
// the conversion of a JS value to it.
package expo.modules.kotlin.types

import android.view.View
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.exception.ArgumentCastException
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Converts a JS value to the lazily resolved type: null only where nullable, numbers narrowed, a
 * numeric view tag looked up through the AppContext, maps and arrays wrapped or unwrapped, list
 * items converted by the type argument; failed casts become ArgumentCastException.
 */
class AnyType(kTypeProvider: () -> KType) {
  val kType: KType by lazy(kTypeProvider)

  fun convert(value: Any?, appContext: AppContext?): Any? = convert(kType, value, appContext)

  private fun convert(type: KType, value: Any?, appContext: AppContext?): Any? {
    if (value == null) {
      if (type.isMarkedNullable) return null
      throw ArgumentCastException("Cannot assign null to the non-null type $type")
    }
    val cls = type.classifier as? KClass<*> ?: return value
    try {
      return when {
        cls == String::class -> value as String
        cls == Boolean::class -> value as Boolean
        cls == Int::class -> (value as Number).toInt()
        cls == Long::class -> (value as Number).toLong()
        cls == Double::class -> (value as Number).toDouble()
        cls == Float::class -> (value as Number).toFloat()
        View::class.java.isAssignableFrom(cls.java) -> (if (value is Number) appContext?.findView(value.toInt()) else value)
          ?.takeIf { cls.java.isInstance(it) } ?: throw ArgumentCastException("No view of type $type for $value")
        ReadableMap::class.java.isAssignableFrom(cls.java) -> value as? ReadableMap ?: JavaOnlyMap.from(@Suppress("UNCHECKED_CAST") (value as Map<String, Any?>))
        ReadableArray::class.java.isAssignableFrom(cls.java) -> value as? ReadableArray ?: JavaOnlyArray.from(value as List<*>)
        cls.java.isArray || List::class.java.isAssignableFrom(cls.java) -> {
          val items = (if (value is ReadableArray) value.toArrayList() else value as List<*>)
          val itemType = type.arguments.firstOrNull()?.type
          val converted = items.map { if (itemType != null) convert(itemType, it, appContext) else it }
          if (!cls.java.isArray) converted
          else (java.lang.reflect.Array.newInstance((itemType?.classifier as? KClass<*>)?.javaObjectType ?: Any::class.java, converted.size) as Array<Any?>)
            .also { converted.forEachIndexed { i, v -> it[i] = v } }
        }
        Map::class.java.isAssignableFrom(cls.java) -> if (value is ReadableMap) value.toHashMap() else value
        else -> value
      }
    } catch (e: ClassCastException) {
      throw ArgumentCastException("Cannot convert '$value' to $type", e)
    }
  }
}

inline fun <reified T> toAnyType(noinline provider: () -> KType = { typeOf<T>() }): AnyType = AnyType(provider)
