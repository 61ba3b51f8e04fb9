/*
 * Application-start hook: when Expo calls onCreate, it gets the Firebase Analytics instance and
 * starts the ad SDK with a stack id and the application context. The analytics instance is kept in
 * the companion so sendAnalyticsEvent can log through it later. Both SDK initialization callbacks
 * only write to the debug log.
 */
package com.teldavex.reactnative.ads.lifecyclelisteners

import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.evdeno.tradecore.core.TradecoreError
import com.evdeno.tradecore.core.TradecoreSDK
import com.evdeno.tradecore.core.listeners.TradecoreInitializationListener
import expo.modules.core.interfaces.ApplicationLifecycleListener

class ApplicationListener : ApplicationLifecycleListener {

    companion object {
        const val TAG = "ApplicationListener"
        /**
         * Set in onCreate, so sendAnalyticsEvent must not run before it, or Kotlin throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var firebaseAnalytics: FirebaseAnalytics
    }

    override fun onCreate(application: Application) {
        super.onCreate(application)

        // init firebase
        firebaseAnalytics = FirebaseAnalytics.getInstance(application)

        // Initialize Tradecore with the stack id and the application context
        val context = application.applicationContext
        TradecoreSDK.initialize("YOUR_TRADECORE_STACK_ID", context, object : TradecoreInitializationListener {
            override fun onSdkInit() {
                // Called once the SDK is successfully initialized
                Log.d(TAG, "Tradecore Initialized")
            }

            override fun onSdkFailedToInit(error: TradecoreError) {
                // Called once if the initialization was not successful
                Log.d(TAG, "Tradecore failed to initialize" )
            }
        })

    }

    /**
     * Stores message under the "error_message" key, where a null message is stored as a null
     * string, and logs it as the named event.
     */
    private fun sendAnalyticsEvent(event: String, message: String?) {
        val bundle = Bundle()
        bundle.putString("error_message", message)
        firebaseAnalytics.logEvent(event, bundle)
    }
}
