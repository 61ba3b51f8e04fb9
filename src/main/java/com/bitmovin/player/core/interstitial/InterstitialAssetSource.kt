/*
 * Tags an interstitial's URL string as either a single asset or an asset list; the URL is exposed
 * as value, and toString shows which kind it is.
 */
package com.bitmovin.player.core.interstitial

internal sealed class InterstitialAssetSource(val value: String) {
    data class AssetUrlSource(private val assetUrl: String) : InterstitialAssetSource(assetUrl) {
        override fun toString(): String = "Asset(assetUrl=$assetUrl)"
    }

    data class AssetListUrlSource(private val assetListUrl: String) : InterstitialAssetSource(assetListUrl) {
        override fun toString(): String = "AssetList(assetListUrl=$assetListUrl)"
    }
}
