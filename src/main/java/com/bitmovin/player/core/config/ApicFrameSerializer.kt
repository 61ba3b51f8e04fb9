/*
 * Encodes an ID3 ApicFrame in one direction only. serializeFrame copies each of the frame's six
 * fields into an ApicFrameData and hands that to ApicFrameData's serializer. This object reuses
 * that serializer's descriptor, so the declared shape and the written shape agree.
 */
package com.bitmovin.player.core.config

import com.bitmovin.player.api.metadata.id3.ApicFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ApicFrameSerializer : KSerializer<ApicFrame> {
    override val descriptor: SerialDescriptor = ApicFrameData.serializer().descriptor

    /**
     * Decoding always throws, so this serializer can be used for output but never for reading
     * input.
     */
    override fun deserialize(decoder: Decoder): Nothing =
        throw NotImplementedError("Deserializing ApicFrame not implemented")

    override fun serialize(encoder: Encoder, value: ApicFrame) = serializeFrame(encoder, value)

    fun serializeFrame(encoder: Encoder, value: ApicFrame) {
        encoder.encodeSerializableValue(
            ApicFrameData.serializer(),
            ApicFrameData(
                mimeType = value.mimeType,
                description = value.description,
                pictureType = value.pictureType,
                pictureData = value.pictureData,
                id = value.id,
                type = value.type
            )
        )
    }
}
