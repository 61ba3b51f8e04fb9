package com.bitmovin.player.reactnative.util

/**
 * Replaces non-finite numbers (NaN and +/-Infinity) in event payloads with the string sentinels
 * "BMP_NaN", "BMP_Infinity", and "BMP_-Infinity".
 */
internal object NonFiniteSanitizer {
    /**
     * Sanitizes an event data map. Non-finite numeric values are replaced with
     * string sentinels; containers (Map, List, Array) are recursively traversed.
     */
    fun sanitizeEventData(eventData: Map<String, Any>): Map<String, Any?> {
        val result = LinkedHashMap<String, Any?>(eventData.size)
        for ((key, value) in eventData) {
            result[key] = sanitize(value) ?: value
        }
        return result
    }

    /**
     * Only Double and Float can hold NaN or Infinity. Int, Long, strings and any other values pass
     * through unchanged.
     */
    private fun sanitize(value: Any?): Any? = when (value) {
        null -> null
        is Double -> if (value.isInfinite() || value.isNaN()) value.toSentinel() else value
        is Float -> if (value.isInfinite() || value.isNaN()) value.toSentinel() else value
        is Map<*, *> -> {
            val output = LinkedHashMap<Any?, Any?>(value.size)
            for ((k, v) in value) {
                // Keys are copied as they are and only values are sanitized, so null values stay
                // in the map.
                output[k] = sanitize(v)
            }
            output
        }
        is List<*> -> {
            // Null elements are kept, so [1.0, null] comes back as [1.0, null].
            value.map { sanitize(it) }
        }
        is Array<*> -> {
            // Arrays come back as Lists.
            value.map { sanitize(it) }
        }
        else -> value
    }
}

private const val SENTINEL_PREFIX = "BMP_"

/**
 * NaN equals nothing, so the else branch is what matches it. For example, NaN becomes "BMP_NaN"
 * and -Infinity becomes "BMP_-Infinity".
 */
private fun Double.toSentinel(): String = when {
    this == Double.POSITIVE_INFINITY -> "${SENTINEL_PREFIX}Infinity"
    this == Double.NEGATIVE_INFINITY -> "${SENTINEL_PREFIX}-Infinity"
    else -> "${SENTINEL_PREFIX}NaN"
}

private fun Float.toSentinel(): String = when {
    this == Float.POSITIVE_INFINITY -> "${SENTINEL_PREFIX}Infinity"
    this == Float.NEGATIVE_INFINITY -> "${SENTINEL_PREFIX}-Infinity"
    else -> "${SENTINEL_PREFIX}NaN"
}
