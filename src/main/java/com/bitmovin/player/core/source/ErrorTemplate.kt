/*
 * Holds an error code, attached data, and replacement values for messages.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.api.deficiency.ErrorCode

internal data class ErrorTemplate(
    val errorCode: ErrorCode,
    val data: Any?,
    val replacements: List<Any?>,
)
