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
 * PlayerModule...Type and PlayerModule...Function classes; they are registered here under their JS names.
 */
class PlayerModule : Module() {
  override fun definition() = ModuleDefinition {
    Name("PlayerModule")

    // Creates the player JS names by nativeId (the two further ids name other native objects JS made alongside it,
    // which this module does not hold) from its config and puts it in the registry.
    asyncFunctions["create"] = AsyncFunctionComponent(
      "create",
      arrayOf(
        toAnyType<String>(PlayerModuleCreateNativeIdType),
        toAnyType<String>(PlayerModuleCreateSecondIdType),
        toAnyType<String>(PlayerModuleCreateThirdIdType),
        toAnyType<ReadableMap>(PlayerModuleCreateConfigType)
      )
    ) { args ->
      val config = args[3] as ReadableMap
      val playback = config.getMap("playbackConfig")
      val isMuted = playback != null && playback.hasKey("isMuted") && playback.getBoolean("isMuted")
      PlayerRegistry.register(args[0] as String, Player.create(appContext.reactContext!!, PlayerConfig(PlaybackConfig(isMuted))))
    }

    asyncFunctions["mute"] = AsyncFunctionComponent(
      "mute", arrayOf(toAnyType<String>(PlayerModuleMutePlayerIdType)), PlayerModuleMuteFunction()
    )
    asyncFunctions["unload"] = AsyncFunctionComponent(
      "unload", arrayOf(toAnyType<String>(PlayerModuleUnloadPlayerIdType)), PlayerModuleUnloadFunction()
    )
    asyncFunctions["getTimeShift"] = AsyncFunctionComponent(
      "getTimeShift", arrayOf(toAnyType<String>(PlayerModuleGetTimeShiftPlayerIdType)), PlayerModuleGetTimeShiftFunction()
    )
    asyncFunctions["isLive"] = AsyncFunctionComponent(
      "isLive", arrayOf(toAnyType<String>(PlayerModuleIsLivePlayerIdType)), PlayerModuleIsLiveFunction()
    )
    asyncFunctions["getMaxTimeShift"] = AsyncFunctionComponent(
      "getMaxTimeShift", arrayOf(toAnyType<String>(PlayerModuleGetMaxTimeShiftPlayerIdType)), PlayerModuleGetMaxTimeShiftFunction()
    )
    asyncFunctions["getPlaybackSpeed"] = AsyncFunctionComponent(
      "getPlaybackSpeed", arrayOf(toAnyType<String>(PlayerModuleGetPlaybackSpeedPlayerIdType)), PlayerModuleGetPlaybackSpeedFunction()
    )
    asyncFunctions["setPlaybackSpeed"] = AsyncFunctionComponent(
      "setPlaybackSpeed",
      arrayOf(
        toAnyType<String>(PlayerModuleSetPlaybackSpeedPlayerIdType),
        toAnyType<Double>(PlayerModuleSetPlaybackSpeedValueType)
      ),
      PlayerModuleSetPlaybackSpeedFunction()
    )
    asyncFunctions["isAd"] = AsyncFunctionComponent(
      "isAd", arrayOf(toAnyType<String>(PlayerModuleIsAdPlayerIdType)), PlayerModuleIsAdFunction()
    )
  }
}
