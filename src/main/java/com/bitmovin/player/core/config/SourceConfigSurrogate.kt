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
import kotlinx.serialization.Contextual
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A surrogate class for [SourceConfig] used for its serialization and deserialization.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("com.bitmovin.player.json.serializers.SourceConfigSurrogate")
@Suppress("UNUSED_PARAMETER")
private class SourceConfigSurrogate(
    @Transient private val url: String = "",
    @Transient private val type: SourceType = SourceType.Progressive,
    override val title: String?,
    override val description: String? = null,
    val poster: String? = null,
    private val isPersistentPoster: Boolean = false,
    @Transient private val sourceOptions: SourceOptions? = null,
    override val subtitleTracks: List<@Contextual SubtitleTrack> = emptyList(),
    override val thumbnailTrack: @Contextual ThumbnailTrack?,
    @Serializable(DrmConfigSerializers::class)
    override val drm: DrmConfig? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    override val vr: @Contextual VrConfig = VrConfig(),
    override val videoCodecPriority: List<String> = emptyList(),
    override val audioCodecPriority: List<String> = emptyList(),
    override val metadata: Map<String, String>? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    override val liveConfig: @Contextual SourceLiveConfig? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    override val networkConfig: @Contextual SourceNetworkConfig = SourceNetworkConfig(),
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    override val adaptationConfig: @Contextual SourceAdaptationConfig = SourceAdaptationConfig(),
) : SourceConfigBase(url, type, poster, isPersistentPoster, sourceOptions)
