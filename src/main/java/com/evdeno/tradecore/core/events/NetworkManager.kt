package com.evdeno.tradecore.core.events

/**
 * The SDK's HTTP client for the config and events endpoints.
 */
internal typealias NetworkManager = PrebidHttpClient
