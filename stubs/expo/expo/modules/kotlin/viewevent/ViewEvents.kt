// Stand-in for Expo's expo-modules-core (npm, no binary served): `val onX by EventDispatcher()` in an ExpoView gives a
// callback that sends the event named like the property to JS (the AppContext's view event listeners).
package expo.modules.kotlin.viewevent

import android.view.View
import expo.modules.kotlin.views.ExpoView
import kotlin.reflect.KProperty

fun interface ViewEventCallback<T> {
  operator fun invoke(arg: T)
}

class EventDispatcher {
  operator fun getValue(thisRef: View, property: KProperty<*>): ViewEventCallback<Map<String, Any>> =
    ViewEventCallback { payload -> (thisRef as ExpoView).appContext.dispatchViewEvent(thisRef, property.name, payload) }
}
