/*
 * Reads and writes SourceLiveConfig by hand with four optional elements: a nullable targetLatency,
 * catchupConfig, fallbackConfig and minTimeShiftBufferDepth. Decoding tracks which elements
 * arrived in a four-bit mask and substitutes a default for each absent one. Encoding leaves out
 * each element equal to that default unless the format requests defaults, so omitted values
 * round-trip unchanged. Both synchronization configs are resolved through a ContextualSerializer,
 * which needs a TargetSynchronizationConfig serializer registered in the serializers module. The
 * defaults null, 1.2f, 0.95f and -40.0 are repeated in both directions and must be kept in step.
 */
package com.bitmovin.player.core.config

import com.bitmovin.player.api.live.SourceLiveConfig
import com.bitmovin.player.api.live.TargetSynchronizationConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object SourceLiveConfigSerializer : KSerializer<SourceLiveConfig> {
    /**
     * The order of the addElement calls fixes indices 0 to 3, which every decode and encode call
     * below refers to by number.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.bitmovin.player.api.live.SourceLiveConfig",
        generatedSerializer = null,
        elementsCount = 4
    ).apply {
        this.addElement("targetLatency", isOptional = true)
        this.addElement("catchupConfig", isOptional = true)
        this.addElement("fallbackConfig", isOptional = true)
        this.addElement("minTimeShiftBufferDepth", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): SourceLiveConfig {
        return decoder.decodeStructure(descriptor) {
            val targetLatency: Double?
            var catchupConfig: TargetSynchronizationConfig?
            var fallbackConfig: TargetSynchronizationConfig?
            val minTimeShiftBufferDepth: Double
            val seen: Int
            // Sequential formats deliver all four elements in order, so each is read at its fixed
            // index and seen is 0xf, with every bit set.
            if (this.decodeSequentially()) {
                // targetLatency is decoded as a nullable Double, so an explicit null in the input
                // is accepted.
                targetLatency = (this.decodeNullableSerializableElement(descriptor, 0, Double.serializer()))
                catchupConfig = (this.decodeSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(TargetSynchronizationConfig::class)
                ))
                fallbackConfig = (this.decodeSerializableElement(
                    descriptor,
                    2,
                    ContextualSerializer(TargetSynchronizationConfig::class)
                ))
                minTimeShiftBufferDepth = (this.decodeDoubleElement(descriptor, 3))
                seen = 0xf
            } else {
                // In the general case elements may be missing or arrive in any order. These start
                // values matter only if the matching bit stays clear, and then the defaults below
                // replace them.
                var decodedTargetLatency: Double? = null
                var decodedCatchupConfig: TargetSynchronizationConfig? = null
                var decodedFallbackConfig: TargetSynchronizationConfig? = null
                var decodedMinTimeShiftBufferDepth = 0.0
                var decodedSeen = 0
                var complete = false
                while (!complete) {
                    // The bits are 0x1 for targetLatency, 0x2 for catchupConfig, 0x4 for
                    // fallbackConfig and 0x8 for minTimeShiftBufferDepth. A repeated element
                    // overwrites the earlier value and sets the same bit again.
                    when (val index = this.decodeElementIndex(descriptor)) {
                        0 -> {
                            decodedTargetLatency = (this.decodeNullableSerializableElement(
                                descriptor,
                                0,
                                Double.serializer(),
                                decodedTargetLatency
                            ))
                            decodedSeen = (decodedSeen or 0x1)
                        }
                        1 -> {
                            decodedCatchupConfig = (this.decodeSerializableElement(
                                descriptor,
                                1,
                                ContextualSerializer(TargetSynchronizationConfig::class),
                                decodedCatchupConfig
                            ))
                            decodedSeen = (decodedSeen or 0x2)
                        }
                        2 -> {
                            decodedFallbackConfig = (this.decodeSerializableElement(
                                descriptor,
                                2,
                                ContextualSerializer(TargetSynchronizationConfig::class),
                                decodedFallbackConfig
                            ))
                            decodedSeen = (decodedSeen or 0x4)
                        }
                        3 -> {
                            decodedMinTimeShiftBufferDepth = (this.decodeDoubleElement(descriptor, 3))
                            decodedSeen = (decodedSeen or 0x8)
                        }
                        // DECODE_DONE stops the loop; any index outside 0..3 throws
                        // UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> complete = true
                        else -> throw UnknownFieldException(index)
                    }
                }
                targetLatency = (decodedTargetLatency)
                catchupConfig = (decodedCatchupConfig)
                fallbackConfig = (decodedFallbackConfig)
                minTimeShiftBufferDepth = (decodedMinTimeShiftBufferDepth)
                seen = decodedSeen
            }
            // Example: input with targetLatency 3.0 and minTimeShiftBufferDepth -60.0 gives seen =
            // 0x1 or 0x8 = 0x9. Those two values are kept, while catchupConfig and fallbackConfig
            // get playbackRate 1.2f and 0.95f. A missing targetLatency stays null.
            SourceLiveConfig(
                targetLatency = if ((0x1 and seen) != 0x0) targetLatency else null,
                catchupConfig = if ((0x2 and seen) != 0x0) catchupConfig!! else TargetSynchronizationConfig(playbackRate = 1.2f),
                fallbackConfig = if ((0x4 and seen) != 0x0) fallbackConfig!! else TargetSynchronizationConfig(playbackRate = 0.95f),
                minTimeShiftBufferDepth = if ((0x8 and seen) != 0x0) minTimeShiftBufferDepth else -40.0
            )
        }
    }

    override fun serialize(encoder: Encoder, value: SourceLiveConfig) = serializeSourceLiveConfig(encoder, value)

    fun serializeSourceLiveConfig(encoder: Encoder, value: SourceLiveConfig) {
        encoder.encodeStructure(descriptor) {
            // A null targetLatency is the default and is skipped unless defaults are requested; in
            // that case an explicit null is written.
            if (this.shouldEncodeElementDefault(descriptor, 0) ||
                value.targetLatency != null
            ) {
                this.encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.targetLatency)
            }
            // The configs are compared with equals against freshly built defaults, so this check
            // relies on TargetSynchronizationConfig's equality.
            if (this.shouldEncodeElementDefault(descriptor, 1) ||
                value.catchupConfig != TargetSynchronizationConfig(playbackRate = 1.2f)
            ) {
                this.encodeSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(TargetSynchronizationConfig::class),
                    value.catchupConfig
                )
            }
            if (this.shouldEncodeElementDefault(descriptor, 2) ||
                value.fallbackConfig != TargetSynchronizationConfig(playbackRate = 0.95f)
            ) {
                this.encodeSerializableElement(
                    descriptor,
                    2,
                    ContextualSerializer(TargetSynchronizationConfig::class),
                    value.fallbackConfig
                )
            }
            // compareTo compares the Double against -40.0; any other value, or a request for
            // defaults, writes the element.
            if (this.shouldEncodeElementDefault(descriptor, 3) ||
                value.minTimeShiftBufferDepth.compareTo(-40.0) != 0
            ) {
                this.encodeDoubleElement(descriptor, 3, value.minTimeShiftBufferDepth)
            }
        }
    }
}
