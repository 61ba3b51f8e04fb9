// Stand-in for Expo's expo-modules-core (npm, no binary served): a native module written in the module DSL.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext

abstract class Module {
  internal var _appContext: AppContext? = null

  val appContext: AppContext
    get() = _appContext ?: throw IllegalStateException("The module wasn't created by an AppContext")

  abstract fun definition(): ModuleDefinitionData
}
