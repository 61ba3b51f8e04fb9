/*
 * Encodes a PlayerEvent.CueExit in one direction by copying its cue into a CueData and writing
 * that with CueData's serializer; decoding always throws.
 */
package com.bitmovin.player.core.config

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CueExitSerializer : KSerializer<PlayerEvent.CueExit> {
    /**
     * Reuses CueData's element layout under the event's own serial name, which matches what
     * serializeCueExit writes.
     */
    override val descriptor: SerialDescriptor =
        SerialDescriptor("PlayerEvent.CueExit", CueData.serializer().descriptor)

    override fun deserialize(decoder: Decoder): Nothing =
        throw NotImplementedError("Deserializing PlayerEvent.CueExit not implemented")

    override fun serialize(encoder: Encoder, value: PlayerEvent.CueExit) = serializeCueExit(encoder, value)

    /**
     * Only fields taken from value.cue are written, and the styles are derived from that cue by
     * CueStyles.fromCue.
     */
    fun serializeCueExit(encoder: Encoder, value: PlayerEvent.CueExit) {
        encoder.encodeSerializableValue(
            CueData.serializer(),
            CueData(
                start = value.cue.start,
                end = value.cue.end,
                text = value.cue.text,
                styledText = value.cue.styledText,
                html = value.cue.html,
                image = value.cue.image,
                cueStyles = CueStyles.fromCue(value.cue)
            )
        )
    }
}
