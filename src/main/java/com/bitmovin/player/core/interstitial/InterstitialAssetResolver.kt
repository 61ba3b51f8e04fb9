package com.bitmovin.player.core.interstitial

import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist

/**
 * Resolves which interstitial source should be fed to ads:
 * 1) prefer `assetUri`
 * 2) else fall back to `assetListUri`
 *
 * Throws if neither is set.
 */
internal fun HlsMediaPlaylist.Interstitial.toAssetSource(): InterstitialAssetSource =
    assetUri?.let { InterstitialAssetSource.AssetUrlSource(it.toString()) }
        ?: assetListUri?.let { InterstitialAssetSource.AssetListUrlSource(it.toString()) }
        ?: error("Either assetUri or assetListUri must be set")
