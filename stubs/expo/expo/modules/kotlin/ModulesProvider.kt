// Stand-in for Expo's expo-modules-core (npm, no binary served): the module classes of the app
// (implemented by the autolinking output expo.modules.ExpoModulesPackageList).
package expo.modules.kotlin

import expo.modules.kotlin.modules.Module

interface ModulesProvider {
  fun getModulesList(): List<Class<out Module>>
}
