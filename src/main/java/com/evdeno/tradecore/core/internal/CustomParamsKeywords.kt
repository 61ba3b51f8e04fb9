package com.evdeno.tradecore.core.internal

/**
 * Sealed class to represent keywords in different formats.
 */
internal sealed class CustomParamsKeywords {

    /**
     * Represents empty keywords with a message.
     */
    data class Empty(val message: String) : CustomParamsKeywords()

    /**
     * Represents simple key-value pairs.
     *
     * @property value A map where each key is associated with a single string value.
     */
    data class Simple(val value: Map<String, String>) : CustomParamsKeywords()

    /**
     * Represents keys associated with arrays of values.
     *
     * @property value A map where each key is associated with a list of string values.
     */
    data class Array(val value: Map<String, List<String>>) : CustomParamsKeywords()

    /**
     * Converts the keywords to a map format.
     *
     * @return A map representation of the keywords.
     */
    fun toMap(): Map<String, Any> = when (this) {
        is Simple -> value
        is Array -> value
        is Empty -> emptyMap()
    }

    /**
     * Converts the keywords to a string map format.
     *
     * For arrays, the values are joined with a comma.
     *
     * @return A string map representation of the keywords.
     */
    fun toStringMap(): Map<String, String> = when (this) {
        is Simple -> value
        is Array -> value.mapValues { it.value.joinToString(",") }
        is Empty -> emptyMap()
    }
}
