/*
 * Holds the kotlinx.serialization Json instances the player uses; each is built on first access
 * through its getter and then reused. All four share the same settings: default values are
 * written, polymorphic types carry a "jvmType" discriminator, and unknown keys are ignored when
 * decoding. They differ in the contextual serializers they register. The source and offline
 * instances map SourceConfig and related types to custom serializers and accept
 * OfflineSourceConfig as a SourceConfig subtype, while the CAF instance covers only
 * CafSourceOptions. The extension functions register one class as a polymorphic subclass under
 * several base classes.
 */
package com.bitmovin.player.core.serialization

import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.live.TargetSynchronizationConfig
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.SourceAdaptationConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceNetworkConfig
import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.vr.VrViewingWindowConfig
import com.bitmovin.player.casting.data.caf.CafSourceOptions
import com.bitmovin.player.core.config.CafSourceOptionsSerializer
import com.bitmovin.player.core.config.OfflineContentSerializer
import com.bitmovin.player.core.config.OfflineSourceConfigSerializer
import com.bitmovin.player.core.config.SourceAdaptationConfigSerializer
import com.bitmovin.player.core.config.SourceConfigSerializer
import com.bitmovin.player.core.config.SourceLiveConfigSerializer
import com.bitmovin.player.core.config.SourceNetworkConfigSerializer
import com.bitmovin.player.core.config.SubtitleTrackSerializer
import com.bitmovin.player.core.config.TargetSynchronizationConfigSerializer
import com.bitmovin.player.core.config.ThumbnailTrackSerializer
import com.bitmovin.player.core.config.VrConfigSerializer
import com.bitmovin.player.core.config.VrViewingWindowConfigSerializer
import com.bitmovin.player.offline.OfflineContent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.polymorphic
import kotlin.reflect.KClass

/**
 * Has no serializers module, so it can handle only types with their own generated serializers.
 */
private val defaultJsonLazy = lazy {
    Json {
        encodeDefaults = true
        classDiscriminator = "jvmType"
        ignoreUnknownKeys = true
    }
}

/**
 * This is the only instance that registers OfflineContent, but it lacks the live, network,
 * adaptation and subtitle serializers that sourceJson has.
 */
private val offlineJsonLazy = lazy {
    Json {
        serializersModule = SerializersModule {
            contextual(OfflineContent::class, OfflineContentSerializer)
            contextual(SourceConfig::class, SourceConfigSerializer)
            contextual(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            contextual(ThumbnailTrack::class, ThumbnailTrackSerializer)
            contextual(VrConfig::class, VrConfigSerializer)
            contextual(VrViewingWindowConfig::class, VrViewingWindowConfigSerializer)
            // Lets a value declared as SourceConfig be encoded and decoded as OfflineSourceConfig,
            // tagged by its jvmType discriminator.
            polymorphic(SourceConfig::class) {
                subclass(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            }
        }
        encodeDefaults = true
        classDiscriminator = "jvmType"
        ignoreUnknownKeys = true
    }
}

private val sourceJsonLazy = lazy {
    Json {
        serializersModule = SerializersModule {
            contextual(SourceConfig::class, SourceConfigSerializer)
            contextual(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            contextual(ThumbnailTrack::class, ThumbnailTrackSerializer)
            contextual(VrConfig::class, VrConfigSerializer)
            contextual(SourceLiveConfig::class, SourceLiveConfigSerializer)
            contextual(TargetSynchronizationConfig::class, TargetSynchronizationConfigSerializer)
            contextual(SourceNetworkConfig::class, SourceNetworkConfigSerializer)
            contextual(SourceAdaptationConfig::class, SourceAdaptationConfigSerializer)
            contextual(VrViewingWindowConfig::class, VrViewingWindowConfigSerializer)
            contextual(SubtitleTrack::class, SubtitleTrackSerializer)
            polymorphic(SourceConfig::class) {
                subclass(OfflineSourceConfig::class, OfflineSourceConfigSerializer)
            }
        }
        encodeDefaults = true
        classDiscriminator = "jvmType"
        ignoreUnknownKeys = true
    }
}

private val cafJsonLazy = lazy {
    Json {
        serializersModule = SerializersModule {
            contextual(CafSourceOptions::class, CafSourceOptionsSerializer)
        }
        encodeDefaults = true
        classDiscriminator = "jvmType"
        ignoreUnknownKeys = true
    }
}

/**
 * Each getter reads its lazy holder, so the Json is built on the first read. Kotlin's lazy()
 * synchronizes by default, so concurrent first reads get one shared instance.
 */
internal val cafJson: Json
    get() = cafJsonLazy.value

internal val sourceJson: Json
    get() = sourceJsonLazy.value

internal val offlineJson: Json
    get() = offlineJsonLazy.value

internal val defaultJson: Json
    get() = defaultJsonLazy.value

/**
 * Registers a polymorphic subclass in the given [SerializersModuleBuilder].
 *
 * @param kc The kotlin class representing the "original" class in the polymorphic relationship.
 * @param serializer The serializer for the given class.
 * @param kcs A list of zero or more kotlin classes we should register the given class as a polymorphic subclass of.
 */
internal fun SerializersModuleBuilder.registerSubclass(
    kc: KClass<Any>,
    serializer: KSerializer<Any>,
    @Suppress("NoWildcardTypes")
    vararg kcs: KClass<*>,
) {
    // The vararg arrives as KClass<*>. The unchecked cast only lets it pass to
    // registerPolymorphicSubclass, whose polymorphic builder takes a KClass<Any> base.
    @Suppress("UNCHECKED_CAST")
    registerPolymorphicSubclass(kc, serializer, *kcs as Array<out KClass<Any>>)
}

private fun SerializersModuleBuilder.registerPolymorphicSubclass(
    kc: KClass<Any>,
    serializer: KSerializer<Any>,
    vararg kcs: KClass<Any>,
) {
    // Registers kc with the given serializer under each base in turn. For example,
    // registerSubclass(A, s, B, C) lets A be encoded and decoded wherever B or C is expected
    // polymorphically. With no base classes, nothing is registered.
    kcs.forEach {
        polymorphic(it) { subclass(kc, serializer) }
    }
}
