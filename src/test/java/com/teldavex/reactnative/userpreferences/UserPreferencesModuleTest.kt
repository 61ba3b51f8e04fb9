/*
 * Writes one value of each type into the app's default shared preferences, then reads them back
 * through the UserPreferences Expo module. It also checks that a key never written gives null for
 * a string, and false, 0.0 or 0 for the other types.
 */
package com.teldavex.reactnative.userpreferences

import androidx.preference.PreferenceManager
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.ExpoModulesPackageList
import expo.modules.kotlin.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserPreferencesModuleTest {
  @Test
  fun readsTheDefaultPreferencesAndDefaultsForAMissingKey() {
    val app = RuntimeEnvironment.getApplication()
    // commit() writes the edits synchronously, so all four keys are stored before the module is
    // created and reads them.
    PreferenceManager.getDefaultSharedPreferences(app).edit()
      .putString("edition", "north").putBoolean("autoplay", true).putFloat("textScale", 1.25f).putInt("launches", 3).commit()
    val prefs = AppContext(ExpoModulesPackageList(), ReactApplicationContext(app)).registry.getModuleHolder("UserPreferences")!!

    assertEquals("north", prefs.callAwait("getString", JavaOnlyArray.of("edition")))
    assertEquals(true, prefs.callAwait("getBoolean", JavaOnlyArray.of("autoplay")))
    // The module answers with a boxed Float, so the expected value must be the 1.25f literal; a
    // Double 1.25 would not be equal.
    assertEquals(1.25f, prefs.callAwait("getFloat", JavaOnlyArray.of("textScale")))
    assertEquals(3, prefs.callAwait("getInteger", JavaOnlyArray.of("launches")))

    assertNull(prefs.callAwait("getString", JavaOnlyArray.of("missing")))
    assertEquals(false, prefs.callAwait("getBoolean", JavaOnlyArray.of("missing")))
    assertEquals(0.0f, prefs.callAwait("getFloat", JavaOnlyArray.of("missing")))
    assertEquals(0, prefs.callAwait("getInteger", JavaOnlyArray.of("missing")))
  }
}
