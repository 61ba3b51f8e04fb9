/*
 * Creates the SDK's internal managers once from a Context and holds them for shared use. Network,
 * storage and advertising-ID managers are built before the managers that take them as constructor
 * arguments. Reading any manager before init throws, because all of them are lateinit.
 */
package com.evdeno.tradecore.core.internal

import android.content.Context
import com.evdeno.tradecore.core.events.AppOpenTracker
import com.evdeno.tradecore.core.events.AdvertisingIdManager
import com.evdeno.tradecore.core.events.ConfigPreferences
import com.evdeno.tradecore.core.events.ConsentPreferences
import com.evdeno.tradecore.core.events.NetworkManager
import com.evdeno.tradecore.core.internal.config.ConfigManager
import com.evdeno.tradecore.core.internal.event.EventManager

internal object ManagersDI {

    var initialized: Boolean = false
        private set

    lateinit var info: InfoManager
    lateinit var config: ConfigManager
    lateinit var event: EventManager
    lateinit var background: AppOpenTracker
    lateinit var userConsentManager: ConsentPreferences
    lateinit var advertisingIdManager: AdvertisingIdManager
    lateinit var storage: ConfigPreferences
    lateinit var network: NetworkManager

    fun init(context: Context) {
        // Later calls return at once and keep the managers built from the first Context.
        if (initialized) return

        info = InfoManager(context)
        userConsentManager = ConsentPreferences(context)
        advertisingIdManager = AdvertisingIdManager(context)
        storage = ConfigPreferences(context)
        network = NetworkManager()

        event = EventManager(network, context)
        config = ConfigManager(storage, network)
        background = AppOpenTracker(context, event, advertisingIdManager)

        // The flag is set only after every manager is built, so if a constructor throws, it stays
        // false and a later init call tries again.
        initialized = true
    }
}
