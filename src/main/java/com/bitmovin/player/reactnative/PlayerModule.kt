package com.bitmovin.player.reactnative

import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.facebook.react.bridge.ReadableMap
import expo.modules.kotlin.functions.AsyncFunctionComponent
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.types.toAnyType

/**
 * The player's Expo module. Its handlers are the components AsyncFunction makes (argument types, body), kept as the
 * PlayerModuleDefinitionLambda59InlinedAsyncFunction classes; they are registered here under their JS names.
 */
class PlayerModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("PlayerModule")

    // Creates the player JS names by nativeId (the two further ids name other native objects JS made alongside it,
    // which this module does not hold) from its config and puts it in the registry.
    asyncFunctions["create"] = AsyncFunctionComponent(
      "create",
      arrayOf(
        toAnyType<String>(PlayerModuleDefinitionLambda59InlinedAsyncFunction49),
        toAnyType<String>(PlayerModuleDefinitionLambda59InlinedAsyncFunction50),
        toAnyType<String>(PlayerModuleDefinitionLambda59InlinedAsyncFunction51),
        toAnyType<ReadableMap>(PlayerModuleDefinitionLambda59InlinedAsyncFunction52)
      )
    ) { args ->
      val config = args[3] as ReadableMap
      val playback = config.getMap("playbackConfig")
      val isMuted = playback != null && playback.hasKey("isMuted") && playback.getBoolean("isMuted")
      PlayerRegistry.register(args[0] as String, Player.create(appContext.reactContext!!, PlayerConfig(PlaybackConfig(isMuted))))
    }

    asyncFunctions["mute"] = AsyncFunctionComponent(
      "mute", arrayOf(toAnyType<String>(PlayerModuleDefinitionLambda59InlinedAsyncFunction5)), PlayerModuleDefinitionLambda59InlinedAsyncFunction6()
    )
    asyncFunctions["unload"] = AsyncFunctionComponent(
      "unload", arrayOf(toAnyType<String>(PlayerModuleDefinitionLambda59InlinedAsyncFunction44)), PlayerModuleDefinitionLambda59InlinedAsyncFunction45()
    )
    asyncFunctions["getTimeShift"] = AsyncFunctionComponent(
      "getTimeShift", arrayOf(toAnyType<String>(PlayerModuleDefinitionLambda59InlinedAsyncFunction55)), PlayerModuleDefinitionLambda59InlinedAsyncFunction56()
    )
    asyncFunctions["isLive"] = AsyncFunctionComponent(
      "isLive", arrayOf(toAnyType<String>(PlayerModuleDefinitionLambda59InlinedAsyncFunction58)), PlayerModuleDefinitionLambda59InlinedAsyncFunction59()
    )
    asyncFunctions["getMaxTimeShift"] = AsyncFunctionComponent(
      "getMaxTimeShift", arrayOf(toAnyType<String>(PlayerModuleDefinitionLambda59InlinedAsyncFunction61)), PlayerModuleDefinitionLambda59InlinedAsyncFunction62()
    )
    asyncFunctions["getPlaybackSpeed"] = AsyncFunctionComponent(
      "getPlaybackSpeed", arrayOf(toAnyType<String>(PlayerModuleDefinitionLambda59InlinedAsyncFunction64)), PlayerModuleDefinitionLambda59InlinedAsyncFunction65()
    )
    asyncFunctions["setPlaybackSpeed"] = AsyncFunctionComponent(
      "setPlaybackSpeed",
      arrayOf(
        toAnyType<String>(PlayerModuleDefinitionLambda59InlinedAsyncFunction66),
        toAnyType<Double>(PlayerModuleDefinitionLambda59InlinedAsyncFunction67)
      ),
      PlayerModuleDefinitionLambda59InlinedAsyncFunction68()
    )
    asyncFunctions["isAd"] = AsyncFunctionComponent(
      "isAd", arrayOf(toAnyType<String>(PlayerModuleDefinitionLambda59InlinedAsyncFunction70)), PlayerModuleDefinitionLambda59InlinedAsyncFunction71()
    )
  }
}
