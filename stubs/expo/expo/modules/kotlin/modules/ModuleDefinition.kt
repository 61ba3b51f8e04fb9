// Stand-in for Expo's expo-modules-core (npm, no binary served): ModuleDefinition { Name(..); Function(..);
// AsyncFunction(..); Events(..); View(..) { Prop(..) } } and what it builds.
@file:Suppress("FunctionName")

package expo.modules.kotlin.modules

import expo.modules.kotlin.functions.BaseAsyncFunctionComponent
import expo.modules.kotlin.functions.SyncFunctionComponent
import expo.modules.kotlin.objects.ObjectDefinitionBuilder
import expo.modules.kotlin.views.ViewDefinitionBuilder
import expo.modules.kotlin.views.ViewManagerDefinition
import kotlin.reflect.KClass

class ModuleDefinitionData(
  val name: String,
  val asyncFunctions: Map<String, BaseAsyncFunctionComponent>,
  val syncFunctions: Map<String, SyncFunctionComponent>,
  val eventNames: List<String>,
  val viewManagerDefinition: ViewManagerDefinition?
)

/**
 * Unlike Expo's builder, it offers no Constants, Property, OnCreate or OnDestroy. The data it
 * builds holds only the name, the functions, the event names and at most one view.
 */
class ModuleDefinitionBuilder(private val module: Module) : ObjectDefinitionBuilder() {
  private var name: String? = null
  var viewManagerDefinition: ViewManagerDefinition? = null

  fun Name(name: String) {
    this.name = name
  }

  inline fun <reified T : android.view.View> View(viewClass: KClass<T>, body: ViewDefinitionBuilder<T>.() -> Unit) {
    viewManagerDefinition = ViewDefinitionBuilder(viewClass).also(body).build()
  }

  fun buildModule() = ModuleDefinitionData(
    name ?: module.javaClass.simpleName, asyncFunctions, syncFunctions, eventNames, viewManagerDefinition
  )
}

inline fun Module.ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit): ModuleDefinitionData =
  ModuleDefinitionBuilder(this).also(block).buildModule()
