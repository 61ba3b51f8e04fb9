// Stand-in for Expo's expo package: reads the app's generated package list (expo.modules.ExpoModulesPackageList) by
// reflection, as autolinking's output is found there.
package expo.modules

import expo.modules.core.interfaces.Package

object ExpoModulesPackage {
  val packageList: List<Package> by lazy {
    try {
      @Suppress("UNCHECKED_CAST")
      Class.forName("expo.modules.ExpoModulesPackageList").getMethod("getPackageList").invoke(null) as List<Package>
    } catch (e: ClassNotFoundException) {
      emptyList()
    }
  }
}
