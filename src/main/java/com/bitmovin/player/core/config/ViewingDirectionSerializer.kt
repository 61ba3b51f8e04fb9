/*
 * Serializes ViewingDirection by copying its pitch, roll and yaw to and from a
 * ViewingDirectionSurrogate, whose generated serializer does the actual encoding and decoding.
 */
package com.bitmovin.player.core.config

import com.bitmovin.player.api.vr.orientation.ViewingDirection
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ViewingDirectionSerializer : KSerializer<ViewingDirection> {
    /**
     * Reuses the surrogate's descriptor, so the declared shape matches what the surrogate
     * serializer writes and reads.
     */
    override val descriptor: SerialDescriptor = ViewingDirectionSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ViewingDirection {
        val decoded = decoder.decodeSerializableValue(ViewingDirectionSurrogate.serializer())

        // Each value is copied field by field, so a new field on either class must be added here
        // too.
        return ViewingDirection(
            pitch = decoded.pitch,
            roll = decoded.roll,
            yaw = decoded.yaw,
        )
    }

    override fun serialize(encoder: Encoder, value: ViewingDirection) {
        val surrogate = ViewingDirectionSurrogate(
            pitch = value.pitch,
            roll = value.roll,
            yaw = value.yaw,
        )
        encoder.encodeSerializableValue(ViewingDirectionSurrogate.serializer(), surrogate)
    }
}
