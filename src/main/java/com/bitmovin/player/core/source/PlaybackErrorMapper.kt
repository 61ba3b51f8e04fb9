/*
 * Turns media3 playback exceptions into ErrorTemplate values: mapError picks a branch by exception
 * type, and each branch pairs a code from ErrorMapping with a data object and a message. Messages
 * prefer the cause's own message and fall back to "(internal code N)" when it is null or blank.
 * Renderer errors are split further: crypto exceptions get DRM source codes, and decoder failures
 * get a diagnostics map as data with a message built from that map.
 */
package com.bitmovin.player.core.source

import android.media.MediaCodec
import com.bitmovin.media3.exoplayer.ExoPlaybackException
import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecDecoderException
import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecRenderer
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.core.util.unwrap

/**
 * This class is responsible for transforming exceptions thrown by a player, usually media3 exceptions,
 * to the internal error model used by the player.
 */
internal class PlaybackErrorMapper() {
    /**
     * Errors may occur from any of:
     * - the data source (IO errors related to fetching/accessing content such as HTTP, IO etc.)
     * - a renderer (audio/video/subtitle decoding issues)
     * - an unexpected exception thrown internally by exoplayer.
     *
     * @param exoError the playback error
     */
    fun mapError(exoError: ExoPlaybackException): ErrorTemplate? {
        // Any type other than these three yields null, so the caller gets no template.
        return when (exoError.type) {
            ExoPlaybackException.TYPE_SOURCE -> mapSourceError(exoError)
            ExoPlaybackException.TYPE_UNEXPECTED -> mapUnexpectedError(exoError)
            ExoPlaybackException.TYPE_RENDERER -> mapRendererError(exoError)
            else -> null
        }
    }

    private fun mapSourceError(exoError: ExoPlaybackException): ErrorTemplate {
        // The message comes from the unwrapped cause, while the data keeps the source exception
        // itself.
        val cause = exoError.unwrap()
        val code = ErrorMapping.getSourceErrorCode(exoError)
        val data = exoError.sourceException

        // A null or blank message such as "  " falls back to the internal code; with errorCode
        // 1000 the message is "(internal code 1000)".
        val internalCodeMessage = cause.message.takeUnless { it.isNullOrBlank() }
            ?: getInternalCodeMessage(exoError)

        return ErrorMapping.createErrorTemplate(code, data, internalCodeMessage)
    }

    private fun mapUnexpectedError(exoError: ExoPlaybackException): ErrorTemplate {
        val code = ErrorMapping.getPlayerErrorCode(exoError)
        val data = exoError.unexpectedException

        // Unlike the source branch, the data is the unexpected exception as thrown, and only its
        // message is taken from the unwrapped form.
        val internalCodeMessage = data.unwrap().message.takeUnless { it.isNullOrBlank() }
            ?: getInternalCodeMessage(exoError)

        return ErrorMapping.createErrorTemplate(code, data, internalCodeMessage)
    }

    private fun mapRendererError(exoError: ExoPlaybackException): ErrorTemplate {
        val cause = exoError.rendererException.unwrap()
        val rendererException = exoError.rendererException
        val code = ErrorMapping.getPlayerErrorCode(exoError)

        // The crypto check looks at the unwrapped cause, while both decoder checks look at the
        // renderer exception directly; the first matching branch wins.
        return when {
            cause is MediaCodec.CryptoException -> {
                mapCryptoError(exoError, cause)
            }
            rendererException is MediaCodecRenderer.DecoderInitializationException -> {
                mapDecoderInitError(exoError, rendererException)
            }
            rendererException is MediaCodecDecoderException -> {
                mapDecoderError(exoError, rendererException)
            }
            else -> {
                // Here the data is the unwrapped cause rather than the renderer exception.
                val internalCodeMessage = cause.message.takeUnless { it.isNullOrBlank() }
                    ?: getInternalCodeMessage(exoError)

                ErrorMapping.createErrorTemplate(code, cause, internalCodeMessage)
            }
        }
    }
    private fun mapCryptoError(exoError: ExoPlaybackException, cryptoException: MediaCodec.CryptoException): ErrorTemplate {
        // Only ERROR_KEY_EXPIRED becomes DrmKeyExpired; every other crypto error code maps to
        // DrmGeneral.
        val code = if (cryptoException.errorCode == MediaCodec.CryptoException.ERROR_KEY_EXPIRED) {
            SourceErrorCode.DrmKeyExpired
        } else {
            SourceErrorCode.DrmGeneral
        }

        val internalCodeMessage = cryptoException.message.takeUnless { it.isNullOrBlank() }
            ?: getInternalCodeMessage(exoError)

        return ErrorMapping.createErrorTemplate(code, cryptoException, internalCodeMessage)
    }

    private fun mapDecoderInitError(exoError: ExoPlaybackException, initException: MediaCodecRenderer.DecoderInitializationException): ErrorTemplate {
        val diagnostics = ErrorMapping.createDiagnostics(
            exception = initException,
            diagnosticInfo = initException.diagnosticInfo,
            codecInfo = initException.codecInfo,
            format = exoError.rendererFormat,
        )
        // The diagnostics map is extended in place, so these keys travel with the template data.
        diagnostics["secure_decoder_required"] = initException.secureDecoderRequired

        // Fallback exceptions without codec info are dropped; each remaining one contributes its
        // name and software/hardware flags.
        val fallbackDecoders = ErrorMapping.getFallbackDecoderExceptions(initException)
            .mapNotNull { it.codecInfo }
            .map { codecInfo ->
                mapOf(
                    "name" to codecInfo.name,
                    "software" to codecInfo.softwareOnly,
                    "hardware" to codecInfo.hardwareAccelerated,
                )
            }
        diagnostics["fallback_decoders"] = fallbackDecoders

        // With type "video", codec_name "c2.x" and two fallbacks this gives "video decoder c2.x,
        // attempted to use 2 fallback decoders"; a missing key is printed as "null".
        val message = buildString {
            append("${diagnostics["type"]} decoder ${diagnostics["codec_name"]}")

            if (fallbackDecoders.isNotEmpty()) {
                append(", attempted to use ${fallbackDecoders.size} fallback decoders")
            }
        }

        // A generic General code is narrowed to DecoderGeneral, while any more specific code from
        // ErrorMapping is kept.
        val code = ErrorMapping.getPlayerErrorCode(exoError).takeIf { it != PlayerErrorCode.General }
            ?: PlayerErrorCode.DecoderGeneral

        return ErrorMapping.createErrorTemplate(code, diagnostics, message)
    }

    private fun mapDecoderError(exoError: ExoPlaybackException, decoderException: MediaCodecDecoderException): ErrorTemplate {
        val diagnostics = ErrorMapping.createDiagnostics(
            exception = decoderException,
            diagnosticInfo = decoderException.diagnosticInfo,
            codecInfo = decoderException.codecInfo,
            format = exoError.rendererFormat,
        )

        // Same message form as the init case, without the fallback part.
        val message = "${diagnostics["type"]} decoder ${diagnostics["codec_name"]}"

        val code = ErrorMapping.getPlayerErrorCode(exoError).takeIf { it != PlayerErrorCode.General }
            ?: PlayerErrorCode.DecoderGeneral

        return ErrorMapping.createErrorTemplate(code, diagnostics, message)
    }

    private fun getInternalCodeMessage(exoError: ExoPlaybackException) = "(internal code ${exoError.errorCode})"
}
