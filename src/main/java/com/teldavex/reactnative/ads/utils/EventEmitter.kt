/*
 * Looks up the dispatcher registered for an event name and invokes it with the payload;
 * unregistered names are silently ignored.
 */
package com.teldavex.reactnative.ads.utils

import expo.modules.kotlin.viewevent.ViewEventCallback

class EventEmitter(
  private var dispatchers: Map<String, ViewEventCallback<Map<String, Any>>>,
) {
  fun sendEvent(eventName: String, event: Map<String, Any>) {
    val dispatcher = dispatchers[eventName]
    dispatcher?.invoke(event)
  }
}
