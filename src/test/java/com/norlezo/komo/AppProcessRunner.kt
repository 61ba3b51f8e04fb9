package com.norlezo.komo

import com.evdeno.tradecore.TradecoreTestSupport
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Starts the app for each test as Android starts its process: the manifest's content providers (androidx.startup's
 * InitializationProvider, which initialises WorkManager) are created before Application.onCreate. Robolectric's test
 * environment does this when asked (setInstallContentProviders), which its default runner doesn't. Robolectric keeps
 * a sandbox's static state across tests, so what a new process would not have is cleared: WorkManager's and
 * androidx.startup's instances before each test, the ad SDK's state (which the app's start sets up) after it.
 */
class AppProcessRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
  override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
    fun clear(className: String, vararg fields: String) = fields.forEach {
      sandbox.robolectricClassLoader.loadClass(className).getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }
    clear("androidx.startup.AppInitializer", "sInstance")
    clear("androidx.work.impl.WorkManagerImpl", "sDefaultInstance", "sDelegatedInstance")
    val environment = (sandbox as AndroidSandbox).testEnvironment
    environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
    super.beforeTest(sandbox, method, bootstrappedMethod)
  }

  override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
    val support = bootstrappedMethod.declaringClass.classLoader.loadClass(TradecoreTestSupport::class.java.name)
    support.getMethod("resetSdk").invoke(support.getField("INSTANCE").get(null))
    super.afterTest(method, bootstrappedMethod)
  }
}
