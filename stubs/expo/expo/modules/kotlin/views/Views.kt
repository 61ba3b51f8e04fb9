// Stand-in for Expo's expo-modules-core (npm, no binary served): native views of a module. The View block declares
// props (set from JS values) and view functions (JS passes the view's tag); Expo makes the views with (Context,
// AppContext).
@file:Suppress("FunctionName")

package expo.modules.kotlin.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.functions.BaseAsyncFunctionComponent
import expo.modules.kotlin.objects.ObjectDefinitionBuilder
import expo.modules.kotlin.types.AnyType
import expo.modules.kotlin.types.toAnyType
import kotlin.reflect.KClass

open class ExpoView(context: Context, val appContext: AppContext) : LinearLayout(context)

class PropSetter(val type: AnyType, val body: (View, Any?) -> Unit)

class ViewDefinitionBuilder<T : View>(val viewClass: KClass<T>) : ObjectDefinitionBuilder() {
  val props = LinkedHashMap<String, PropSetter>()

  @Suppress("UNCHECKED_CAST")
  inline fun <reified ViewType : View, reified PropType> Prop(name: String, noinline body: (view: ViewType, prop: PropType) -> Unit) {
    props[name] = PropSetter(toAnyType<PropType>()) { view, value -> body(view as ViewType, value as PropType) }
  }

  fun build() = ViewManagerDefinition(viewClass.java, props, asyncFunctions, eventNames)
}

class ViewManagerDefinition(
  val viewClass: Class<out View>,
  val props: Map<String, PropSetter>,
  val asyncFunctions: Map<String, BaseAsyncFunctionComponent>,
  val eventNames: List<String>
) {
  /** A new view for JS; its tag (id) is what view functions receive. */
  fun createView(context: Context, appContext: AppContext): View =
    viewClass.getConstructor(Context::class.java, AppContext::class.java).newInstance(context, appContext)
      .also { appContext.registerView(it) }

  /** The props JS sets, in their order; names the view does not declare are ignored. */
  fun setProps(view: View, props: ReadableMap, appContext: AppContext) {
    val keys = props.keySetIterator()
    while (keys.hasNextKey()) {
      val key = keys.nextKey()
      val setter = this.props[key] ?: continue
      val value: Any? = when (props.getType(key)) {
        ReadableType.Null -> null
        ReadableType.Boolean -> props.getBoolean(key)
        ReadableType.Number -> props.getDouble(key)
        ReadableType.String -> props.getString(key)
        ReadableType.Map -> props.getMap(key)
        ReadableType.Array -> props.getArray(key)
      }
      setter.body(view, setter.type.convert(value, appContext))
    }
  }
}
