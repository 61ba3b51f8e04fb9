/*
 * Holds an offline source configuration in a form kotlinx.serialization can encode and decode,
 * while passing url, type, poster, persistent-poster flag and source options up to
 * SourceConfigBase. Properties marked Transient, including the two File values, never reach the
 * encoded form and fall back to their constructor defaults on decoding. Those File values are
 * instead stored as absolute-path strings in cacheDir and stateFile. The vr, live, network and
 * adaptation configs are left out whenever they equal their defaults, and drmId and
 * isRestrictToOffline are written under snake_case names.
 */
package com.bitmovin.player.core.config

import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.source.SourceAdaptationConfig
import com.bitmovin.player.api.source.SourceNetworkConfig
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.vr.VrConfig
import java.io.File
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.Contextual

/**
 * Serializable surrogate of a source configuration for offline content.
 * This class is an implementation detail and is not part of the public API.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
internal class OfflineSourceConfigSurrogate(
    @Transient private val url: String = "",
    @Transient private val type: SourceType = SourceType.Progressive,
    override val title: String?,
    override val description: String? = null,
    private val poster: String? = null,
    private val isPersistentPoster: Boolean = false,
    @Transient private val sourceOptions: SourceOptions? = null,
    override val subtitleTracks: List<@Contextual SubtitleTrack> = emptyList(),
    @Contextual override val thumbnailTrack: ThumbnailTrack?,
    @Serializable(with = DrmConfigSerializers::class) override val drm: DrmConfig? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Contextual override val vr: VrConfig = VrConfig(),
    override val videoCodecPriority: List<String> = emptyList(),
    override val audioCodecPriority: List<String> = emptyList(),
    override val metadata: Map<String, String>? = null,
    @SerialName("drm_key")
    val drmId: ByteArray?,
    @Transient private val cacheDirectory: File? = null,
    @Transient private val trackStateFile: File? = null,
    @SerialName("restrict_to_offline")
    val isRestrictToOffline: Boolean,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Contextual override val liveConfig: SourceLiveConfig? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Contextual override val networkConfig: SourceNetworkConfig = SourceNetworkConfig(),
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Contextual override val adaptationConfig: SourceAdaptationConfig = SourceAdaptationConfig(),
) : SourceConfigBase(
    url = url,
    type = type,
    poster = poster,
    isPersistentPoster = isPersistentPoster,
    sourceOptions = sourceOptions,
) {
    // Derived once at construction from the transient cacheDirectory, and null when no directory
    // was given, so the cache location survives encoding as a plain path string.
    @SerialName("cache_dir")
    val cacheDir: String? = cacheDirectory?.absolutePath

    // Works like cacheDir but for trackStateFile, giving its absolute path or null when no file
    // was given.
    @SerialName("state_file")
    val stateFile: String? = trackStateFile?.absolutePath
}
