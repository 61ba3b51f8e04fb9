package com.bitmovin.player.reactnative

import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.ExpoModulesPackageList
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.ModuleHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerModuleTest {
  private val player: ModuleHolder = AppContext(ExpoModulesPackageList(), ReactApplicationContext(RuntimeEnvironment.getApplication()))
    .registry.getModuleHolder("PlayerModule")!!

  private fun call(name: String, vararg args: Any?) = player.callAwait(name, JavaOnlyArray.of(*args))

  private fun create(nativeId: String) = call("create", nativeId, "", "", JavaOnlyMap())

  @Test
  fun setsAndReadsThePlaybackSpeed() {
    create("speed")
    assertNull(call("setPlaybackSpeed", "speed", 1.5))
    assertEquals(1.5, call("getPlaybackSpeed", "speed"))
  }

  @Test
  fun mutesAndUnloads() {
    create("mute")
    assertFalse(PlayerRegistry.getPlayer("mute")!!.isMuted)
    assertNull(call("mute", "mute"))
    assertTrue(PlayerRegistry.getPlayer("mute")!!.isMuted)
    assertNull(call("unload", "mute"))
  }

  @Test
  fun anUnknownPlayerGivesNull() {
    for (name in listOf("getPlaybackSpeed", "isLive", "getTimeShift", "getMaxTimeShift", "isAd", "mute", "unload")) {
      assertNull(name, call(name, "unknown"))
    }
    assertNull(call("setPlaybackSpeed", "unknown", 2.0))
  }
}
