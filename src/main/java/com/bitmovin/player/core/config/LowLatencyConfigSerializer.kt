/*
 * Reads and writes LowLatencyConfig by hand with three optional elements: targetLatency,
 * catchupConfig and fallbackConfig. Decoding records which elements appeared in a bitmask and
 * fills each missing one with a default. Encoding skips any element equal to that same default
 * unless the format asks for defaults. Both nested configs go through a ContextualSerializer, so a
 * serializer for LowLatencySynchronizationConfig must be registered in the serializers module in
 * use. The defaults 5.0, 1.2f and 0.95f appear in both directions and must be changed together.
 */
package com.bitmovin.player.core.config

import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object LowLatencyConfigSerializer : KSerializer<LowLatencyConfig> {
    /**
     * The order of the addElement calls fixes indices 0, 1 and 2, which every decode and encode
     * call below uses by number, so that order must not change.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.bitmovin.player.api.live.LowLatencyConfig",
        generatedSerializer = null,
        elementsCount = 3
    ).apply {
        this.addElement("targetLatency", isOptional = true)
        this.addElement("catchupConfig", isOptional = true)
        this.addElement("fallbackConfig", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): LowLatencyConfig {
        return decoder.decodeStructure(descriptor) {
            val targetLatency: Double
            var catchupConfig: LowLatencySynchronizationConfig?
            var fallbackConfig: LowLatencySynchronizationConfig?
            val seen: Int
            // Formats that report sequential decoding supply all elements in order, so each is
            // read by its fixed index and seen is set to 0x7, with all three bits set.
            if (this.decodeSequentially()) {
                targetLatency = (this.decodeDoubleElement(descriptor, 0))
                catchupConfig = (this.decodeSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(LowLatencySynchronizationConfig::class)
                ))
                fallbackConfig = (this.decodeSerializableElement(
                    descriptor,
                    2,
                    ContextualSerializer(LowLatencySynchronizationConfig::class)
                ))
                seen = 0x7
            } else {
                // Otherwise elements may come in any order or be absent. These start values matter
                // only while their bit stays clear, and in that case the defaults below replace
                // them.
                var decodedTargetLatency = 0.0
                var decodedCatchupConfig: LowLatencySynchronizationConfig? = null
                var decodedFallbackConfig: LowLatencySynchronizationConfig? = null
                var decodedSeen = 0
                var complete = false
                while (!complete) {
                    // Each decoded index sets its own bit: 0x1 for targetLatency, 0x2 for
                    // catchupConfig and 0x4 for fallbackConfig. A repeated element overwrites the
                    // earlier value and sets the same bit again.
                    when (val index = this.decodeElementIndex(descriptor)) {
                        0 -> {
                            decodedTargetLatency = (this.decodeDoubleElement(descriptor, 0))
                            decodedSeen = (decodedSeen or 0x1)
                        }
                        1 -> {
                            decodedCatchupConfig = (this.decodeSerializableElement(
                                descriptor,
                                1,
                                ContextualSerializer(LowLatencySynchronizationConfig::class),
                                decodedCatchupConfig
                            ))
                            decodedSeen = (decodedSeen or 0x2)
                        }
                        2 -> {
                            decodedFallbackConfig = (this.decodeSerializableElement(
                                descriptor,
                                2,
                                ContextualSerializer(LowLatencySynchronizationConfig::class),
                                decodedFallbackConfig
                            ))
                            decodedSeen = (decodedSeen or 0x4)
                        }
                        // DECODE_DONE ends the loop; any index outside 0..2 throws
                        // UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> complete = true
                        else -> throw UnknownFieldException(index)
                    }
                }
                targetLatency = (decodedTargetLatency)
                catchupConfig = (decodedCatchupConfig)
                fallbackConfig = (decodedFallbackConfig)
                seen = decodedSeen
            }
            // Example: input holding only catchupConfig gives seen = 0x2, so targetLatency becomes
            // 5.0 and fallbackConfig gets playbackRate 0.95f. Each !! runs only when its bit is
            // set, and the value it unwraps came from decodeSerializableElement, whose return type
            // is non-null.
            LowLatencyConfig(
                targetLatency = if ((0x1 and seen) != 0x0) targetLatency else 5.0,
                catchupConfig = if ((0x2 and seen) != 0x0) catchupConfig!! else LowLatencySynchronizationConfig(playbackRate = 1.2f),
                fallbackConfig = if ((0x4 and seen) != 0x0) fallbackConfig!! else LowLatencySynchronizationConfig(playbackRate = 0.95f)
            )
        }
    }

    override fun serialize(encoder: Encoder, value: LowLatencyConfig) = serializeLowLatencyConfig(encoder, value)

    fun serializeLowLatencyConfig(encoder: Encoder, value: LowLatencyConfig) {
        encoder.encodeStructure(descriptor) {
            // An element is written only when it differs from its decode default or the format
            // requests defaults, so an omitted element decodes back to the same value. compareTo
            // handles the Double comparison.
            if (this.shouldEncodeElementDefault(descriptor, 0) ||
                value.targetLatency.compareTo(5.0) != 0
            ) {
                this.encodeDoubleElement(descriptor, 0, value.targetLatency)
            }
            // The configs are compared with equals against freshly built defaults, so this check
            // depends on LowLatencySynchronizationConfig's equality.
            if (this.shouldEncodeElementDefault(descriptor, 1) ||
                value.catchupConfig != LowLatencySynchronizationConfig(playbackRate = 1.2f)
            ) {
                this.encodeSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(LowLatencySynchronizationConfig::class),
                    value.catchupConfig
                )
            }
            if (this.shouldEncodeElementDefault(descriptor, 2) ||
                value.fallbackConfig != LowLatencySynchronizationConfig(playbackRate = 0.95f)
            ) {
                this.encodeSerializableElement(
                    descriptor,
                    2,
                    ContextualSerializer(LowLatencySynchronizationConfig::class),
                    value.fallbackConfig
                )
            }
        }
    }
}
