/*
 * Maps PlayerEvent.VrViewingDirectionChanged to an empty structure and back. Nothing is written,
 * and decoding yields a new event built with no arguments.
 */
package com.bitmovin.player.core.config

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object VrViewingDirectionChangedSerializer : KSerializer<PlayerEvent.VrViewingDirectionChanged> {
    /**
     * With zero elements, the only valid decoding outcome is DECODE_DONE.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.bitmovin.player.api.event.PlayerEvent.VrViewingDirectionChanged",
        generatedSerializer = null,
        elementsCount = 0
    )

    override fun deserialize(decoder: Decoder): PlayerEvent.VrViewingDirectionChanged {
        return decoder.decodeStructure(descriptor) {
            // Outside sequential mode exactly one index is read. Anything but DECODE_DONE means
            // the input held a field, and it throws UnknownFieldException.
            if (!this.decodeSequentially()) {
                when (val index = this.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        // nothing to decode
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // A new instance is returned each time, so nothing from an encoded event is carried
            // back on decode.
            PlayerEvent.VrViewingDirectionChanged()
        }
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.VrViewingDirectionChanged) =
        serializeVrViewingDirectionChanged(encoder, value)

    fun serializeVrViewingDirectionChanged(
        encoder: Encoder,
        value: PlayerEvent.VrViewingDirectionChanged
    ) {
        // Writes an empty structure, for example {} in JSON.
        encoder.encodeStructure(descriptor) {
            // nothing to encode
        }
    }
}
