// Stand-in for Expo's expo-modules-core (npm, no binary served): what the modules of one React context share.
// It creates the modules of a ModulesProvider (as Expo does from ExpoModulesPackageList), runs their async functions
// on a modules queue and hands view events to the JS side's listeners.
package expo.modules.kotlin

import android.app.Activity
import android.content.Context
import android.view.View
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.kotlin.providers.CurrentActivityProvider
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AppContext(modulesProvider: ModulesProvider, reactContext: ReactApplicationContext) : CurrentActivityProvider {
  private val reactContextHolder = WeakReference(reactContext)

  val reactContext: Context?
    get() = reactContextHolder.get()

  val activityProvider: CurrentActivityProvider?
    get() = this

  override val currentActivity: Activity?
    get() = reactContextHolder.get()?.currentActivity

  /** Async functions run here, off the JS and main threads. */
  val modulesQueue: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "expo.modules.AsyncFunctionQueue").apply { isDaemon = true } }

  private val views = HashMap<Int, WeakReference<View>>()
  private val viewEventListeners = mutableListOf<(view: View, name: String, payload: Any?) -> Unit>()

  val registry = ModuleRegistry(this).apply { register(modulesProvider) }

  /** The views Expo made, by tag, as view functions get them from JS. */
  fun registerView(view: View) {
    if (view.id == View.NO_ID) view.id = View.generateViewId()
    synchronized(views) { views[view.id] = WeakReference(view) }
  }

  fun findView(tag: Int): View? = synchronized(views) { views[tag]?.get() }

  /** The JS side listens to view events (a component's onX callbacks). */
  fun addViewEventListener(listener: (view: View, name: String, payload: Any?) -> Unit) {
    synchronized(viewEventListeners) { viewEventListeners += listener }
  }

  fun dispatchViewEvent(view: View, name: String, payload: Any?) {
    synchronized(viewEventListeners) { viewEventListeners.toList() }.forEach { it(view, name, payload) }
  }
}
