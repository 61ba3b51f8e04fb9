// Stand-in for Expo's expo package: the ReactNativeHost that forwards to the app's own host (packages, JS entry,
// engine choice). The JVM can't load React Native's native libraries (SoLoader, JS engine): then there is no React
// instance (null), as before one is created.
package expo.modules

import android.app.Application
import android.util.Log
import com.facebook.react.JSEngineResolutionAlgorithm
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.ReactPackageTurboModuleManagerDelegate
import com.facebook.react.bridge.JavaScriptExecutorFactory
import com.facebook.react.bridge.UIManagerProvider
import java.lang.reflect.InvocationTargetException

/**
 * Unlike Expo's wrapper, it asks no ReactNativeHostHandler of the app's Expo packages. Developer
 * support, bundle file and asset name come from the wrapped host alone, and no hook runs around
 * creating the React instance.
 */
class ReactNativeHostWrapper(
  application: Application,
  private val host: ReactNativeHost
) : ReactNativeHost(application) {
  override fun createReactInstanceManager(): ReactInstanceManager? =
    try {
      super.createReactInstanceManager()
    } catch (e: UnsatisfiedLinkError) {
      noReactInstance(e)
    } catch (e: RuntimeException) {
      // SoLoader finds no native library dir on the JVM
      noReactInstance(e)
    }

  private fun noReactInstance(e: Throwable): ReactInstanceManager? {
    Log.w(TAG, "no React instance: React Native's native libraries are not loadable here: $e")
    return null
  }

  override fun getUseDeveloperSupport(): Boolean = host.useDeveloperSupport

  override fun getPackages(): List<ReactPackage> = invokeDelegateMethod("getPackages")

  override fun getJSMainModuleName(): String = invokeDelegateMethod("getJSMainModuleName")

  override fun getJSBundleFile(): String? = invokeDelegateMethod("getJSBundleFile")

  override fun getBundleAssetName(): String? = invokeDelegateMethod("getBundleAssetName")

  override fun getJavaScriptExecutorFactory(): JavaScriptExecutorFactory? = invokeDelegateMethod("getJavaScriptExecutorFactory")

  override fun getJSEngineResolutionAlgorithm(): JSEngineResolutionAlgorithm? = invokeDelegateMethod("getJSEngineResolutionAlgorithm")

  override fun getReactPackageTurboModuleManagerDelegateBuilder(): ReactPackageTurboModuleManagerDelegate.Builder? =
    invokeDelegateMethod("getReactPackageTurboModuleManagerDelegateBuilder")

  override fun getUIManagerProvider(): UIManagerProvider? = invokeDelegateMethod("getUIManagerProvider")

  @Suppress("UNCHECKED_CAST")
  private fun <T> invokeDelegateMethod(name: String): T {
    var cls: Class<*>? = host.javaClass
    while (cls != null) {
      val method = cls.declaredMethods.firstOrNull { it.name == name && it.parameterCount == 0 }
      if (method != null) {
        method.isAccessible = true
        try {
          return method.invoke(host) as T
        } catch (e: InvocationTargetException) {
          throw e.targetException
        }
      }
      cls = cls.superclass
    }
    throw NoSuchMethodException(name)
  }

  companion object {
    const val TAG = "ReactNativeHostWrapper"
  }
}
