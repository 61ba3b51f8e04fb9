package com.evdeno.tradecore.core.parameters

import android.os.Bundle

/**
 * Zone level parameters for Google Ad Manager
 *
 * These parameters apply to specific placements and can be customized per ad unit.
 *
 */
public data class TradecoreGamZoneParameters(
    /**
     * List of custom targeting key/value pairs for advanced segmentation.
     *
     * Supports both single values and arrays of values for flexible targeting.
     *
     * @param customTargeting List of [CustomTargeting] entries.
     */
    val customTargeting: List<CustomTargeting>? = null,

    /**
     * List of category exclusion codes for example, sensitive topics to avoid.
     *
     * @param categoryExclusions List of category exclusion codes.
     */
    val categoryExclusions: List<String>? = null,

    /**
     * List of content keywords for contextual targeting.
     *
     * @param keywords List of keyword strings.
     */
    val keywords: List<String>? = null,

    /**
     * Content URL for contextual targeting.
     *
     * @param contentUrl Content URL string.
     */
    val contentUrl: String? = null,

    /**
     * Publisher provided ID for cross-device identification.
     *
     * @param publisherProvidedId Publisher provided ID string.
     */
    val publisherProvidedId: String? = null,

    /**
     * Additional GAM-specific options passed through to the ad request.
     *
     * @param adMobExtras Additional parameters bundle.
     */
    val adMobExtras: Bundle? = null,

    /**
     * Overrides the ad unit ID for this request
     *
     * @param adUnitId Specific ad unit ID to use.
     */
    val adUnitId: String? = null,
): TradecoreZoneParameters {

    /**
     * Represents a key/value pair for custom targeting.
     *
     * Use [of] factory methods to create instances for single values or arrays.
     *
     *
     * @param key The targeting key
     * @param value The targeting value
     * @param values The targeting array value
     */
    public class CustomTargeting private constructor(
        val key: String?,
        val value: String?,
        val values: List<String>?,
    ) {
        /**
         * The constructor is private, so these factories are the only way to build an instance.
         * Each one sets a non-null key and exactly one of value or values.
         */
        public companion object {
            /**
             * Creates a custom targeting with a single value.
             *
             * @param key The targeting key
             * @param value The targeting value
             */
            @JvmStatic
            public fun of(key: String, value: String): CustomTargeting {
                // A null values list marks this as a single-value entry.
                return CustomTargeting(
                    key = key,
                    value = value,
                    values = null,
                )
            }

            /**
             * Creates a custom targeting with multiple values
             * @param key The targeting key
             * @param values The targeting array value
             */
            @JvmStatic
            public fun of(key: String, values: List<String>): CustomTargeting {
                // A null value marks this as a multi-value entry. An empty list is accepted as
                // given.
                return CustomTargeting(
                    key = key,
                    value = null,
                    values = values,
                )
            }
        }
    }
}
