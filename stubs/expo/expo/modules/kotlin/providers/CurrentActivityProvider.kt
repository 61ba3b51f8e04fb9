// Stand-in for Expo's expo-modules-core (npm, no binary served): gives modules the activity on screen.
package expo.modules.kotlin.providers

import android.app.Activity

interface CurrentActivityProvider {
  val currentActivity: Activity?
}
