// Stand-in for Expo's expo package (npm, no binary served): the ReactActivityDelegate that forwards to the app's own
// delegate and hands the activity's lifecycle to the ReactActivityLifecycleListeners of the app's Expo packages
// (ExpoModulesPackageList). Where the app's ReactNativeHost has no React instance (React Native's native libraries
// are not loadable on the JVM), the JS app is not started and only the listeners run.
package expo.modules

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import java.lang.reflect.InvocationTargetException

class ReactActivityDelegateWrapper(
  private val activity: ReactActivity,
  @Suppress("UNUSED_PARAMETER") isNewArchitectureEnabled: Boolean,
  private val delegate: ReactActivityDelegate
) : ReactActivityDelegate(activity, null) {
  private val reactActivityLifecycleListeners = ExpoModulesPackage.packageList
    .flatMap { it.createReactActivityLifecycleListeners(activity) }

  /** Whether the wrapped delegate runs (the host has a React instance). */
  private var reactStarted = false

  override fun getMainComponentName(): String? = delegate.mainComponentName

  override fun getReactNativeHost(): ReactNativeHost = invokeDelegateMethod("getReactNativeHost")

  override fun getReactInstanceManager(): ReactInstanceManager? = delegate.reactInstanceManager

  override fun onCreate(savedInstanceState: Bundle?) {
    reactStarted = reactNativeHost.reactInstanceManager != null
    if (reactStarted) {
      invokeDelegateMethod<Unit>("onCreate", arrayOf(Bundle::class.java), arrayOf(savedInstanceState))
    } else {
      Log.w(TAG, "no React instance: the JS app \"$mainComponentName\" is not started")
    }
    reactActivityLifecycleListeners.forEach { it.onCreate(activity, savedInstanceState) }
  }

  override fun onResume() {
    if (reactStarted) invokeDelegateMethod<Unit>("onResume")
    reactActivityLifecycleListeners.forEach { it.onResume(activity) }
  }

  override fun onPause() {
    reactActivityLifecycleListeners.forEach { it.onPause(activity) }
    if (reactStarted) invokeDelegateMethod<Unit>("onPause")
  }

  override fun onDestroy() {
    reactActivityLifecycleListeners.forEach { it.onDestroy(activity) }
    if (reactStarted) invokeDelegateMethod<Unit>("onDestroy")
  }

  override fun onNewIntent(intent: Intent?): Boolean {
    val handled = reactActivityLifecycleListeners.map { it.onNewIntent(intent) }.fold(false) { a, b -> a || b }
    return (reactStarted && delegate.onNewIntent(intent)) || handled
  }

  override fun onBackPressed(): Boolean = reactStarted && delegate.onBackPressed()

  @Suppress("UNCHECKED_CAST")
  private fun <T> invokeDelegateMethod(name: String, argTypes: Array<Class<*>> = emptyArray(), args: Array<Any?> = emptyArray()): T {
    val method = ReactActivityDelegate::class.java.getDeclaredMethod(name, *argTypes)
    method.isAccessible = true
    try {
      return method.invoke(delegate, *args) as T
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }

  companion object {
    const val TAG = "ReactActivityDelegateWrapper"
  }
}
