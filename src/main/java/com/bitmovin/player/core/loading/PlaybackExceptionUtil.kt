/*
 * Reports whether this exception or any of its suppressed exceptions has the given error code and
 * an equal renderer format, where null matches null.
 */
package com.bitmovin.player.core.loading

import com.bitmovin.media3.common.Format
import com.bitmovin.media3.exoplayer.ExoPlaybackException

internal fun ExoPlaybackException.containsMatchingError(
    errorCode: Int,
    format: Format?,
): Boolean {
    return sequenceOf(*suppressed, this).filterIsInstance<ExoPlaybackException>().any {
        it.errorCode == errorCode && it.rendererFormat == format
    }
}
