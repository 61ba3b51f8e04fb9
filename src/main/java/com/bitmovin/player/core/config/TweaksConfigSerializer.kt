/*
 * Converts the player's TweaksConfig to and from a kotlinx.serialization structure of 32 named,
 * optional elements, written by hand rather than generated. The descriptor fixes each element's
 * name, its position (index) and its wire type. deserialize starts every field at a default,
 * overwrites only what the input supplies, and then builds the config. encodeTweaks writes an
 * element only when its value differs from that same default, or when the format asks for defaults
 * to be written. Indices are literal numbers in four places: the descriptor order, both decoding
 * branches and the encoder. The defaults are duplicated between deserialize and encodeTweaks, so
 * all of these must change together.
 */
package com.bitmovin.player.core.config

import com.bitmovin.player.api.BandwidthMeterType
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.ForceReuseVideoCodecReason
import com.bitmovin.player.api.LoadErrorFallbackConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.recovery.RetryPlaybackAction
import com.bitmovin.player.api.recovery.RetryPlaybackConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

/**
 * Stateless singleton, so one instance can be shared by any number of formats and threads; the
 * suppression covers the extension function below, whose name does not follow the project's naming
 * rule.
 */
@Suppress("FunctionNaming")
internal object TweaksConfigSerializer : KSerializer<TweaksConfig> {
    /**
     * The order of the element calls assigns indices 0 to 31, which decode and encode use as
     * literals. Inserting an element anywhere but at the end shifts every later index and silently
     * mismatches fields. The serial name is the public class name, so formats that record type
     * names see TweaksConfig. Every element is optional, so inputs may carry any subset of them.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.TweaksConfig") {
        element("timeChangedInterval", Double.serializer().descriptor, isOptional = true)
        element("languagePropertyNormalization", Boolean.serializer().descriptor, isOptional = true)
        // Nullable descriptor, matching decodeNullableSerializableElement in deserialize, so an
        // explicit null in the input is accepted and yields the default of null.
        element("localDynamicDashWindowUpdateInterval", Double.serializer().nullable.descriptor, isOptional = true)
        element("useFiletypeExtractorFallbackForHls", Boolean.serializer().descriptor, isOptional = true)
        element("useDrmSessionForClearPeriods", Boolean.serializer().descriptor, isOptional = true)
        element("useDrmSessionForClearSources", Boolean.serializer().descriptor, isOptional = true)
        // DeviceDescription is resolved contextually with no fallback, so the format's
        // SerializersModule must register a serializer for it; otherwise reading or writing
        // element 6 fails at runtime even when the list is empty.
        element(
            "devicesThatRequireSurfaceWorkaround",
            ListSerializer(ContextualSerializer(DeviceDescription::class)).descriptor,
            isOptional = true,
        )
        element("discardAdsWhileCasting", Boolean.serializer().descriptor, isOptional = true)
        element("allowChunklessPreparationForHls", Boolean.serializer().descriptor, isOptional = true)
        element("allowChunklessPreparationForHlsStreamingAds", Boolean.serializer().descriptor, isOptional = true)
        element("enableFrameAboutToBeRenderedEvent", Boolean.serializer().descriptor, isOptional = true)
        element("minForwardBufferLevelForQualityIncrease", Double.serializer().nullable.descriptor, isOptional = true)
        element("maxForwardBufferLevelForQualityDecrease", Double.serializer().nullable.descriptor, isOptional = true)
        element("enableMainContentDecodingDuringAds", Boolean.serializer().descriptor, isOptional = true)
        element("assumeEmsgMetadataForHlsChunklessPreparations", Boolean.serializer().descriptor, isOptional = true)
        // Decoded into a Set, so duplicate reasons in the input collapse into one entry.
        element(
            "forceReuseVideoCodecReasons",
            SetSerializer(serializer<ForceReuseVideoCodecReason>()).descriptor,
            isOptional = true,
        )
        element("releasePlayerTimeout", Double.serializer().nullable.descriptor, isOptional = true)
        element("detachSurfaceTimeout", Double.serializer().nullable.descriptor, isOptional = true)
        element("disableAudioTracksWhileInBackground", Boolean.serializer().descriptor, isOptional = true)
        element("disableVideoTracksWhileInBackground", Boolean.serializer().descriptor, isOptional = true)
        // The descriptor is contextual and nullable; the serializers used in deserialize and
        // encodeTweaks add a polymorphic fallback for formats whose module has no contextual
        // entry.
        element(
            "loadErrorFallbackConfig",
            ContextualSerializer(LoadErrorFallbackConfig::class).nullable.descriptor,
            isOptional = true,
        )
        element("reuseAdsLoaderAcrossImaAds", Boolean.serializer().descriptor, isOptional = true)
        // Polymorphic, so the concrete BandwidthMeterType subclasses must be registered in the
        // module, and the encoded value carries a type discriminator alongside its fields.
        element(
            "bandwidthMeterType",
            PolymorphicSerializer(BandwidthMeterType::class).descriptor,
            isOptional = true,
        )
        element("attemptVideoFreezeRecovery", Boolean.serializer().descriptor, isOptional = true)
        element("parseSubtitlesDuringExtraction", Boolean.serializer().descriptor, isOptional = true)
        // A list, not a set: order and duplicates are kept, which matters because encodeTweaks
        // compares it to the default list element by element, in order.
        element(
            "httpResponseTypesToPreprocess",
            ListSerializer(serializer<HttpRequestType>()).descriptor,
            isOptional = true,
        )
        element("enableDrmLicenseRenewRetry", Boolean.serializer().descriptor, isOptional = true)
        element("constantBitrateSeekingEnabled", Boolean.serializer().descriptor, isOptional = true)
        element("forceIncreasingHlsSegmentIndex", Boolean.serializer().descriptor, isOptional = true)
        element("doNotSwitchQualityOnHlsParts", Boolean.serializer().descriptor, isOptional = true)
        element("relaxedPeriodDiscardingForLiveStreams", Boolean.serializer().descriptor, isOptional = true)
        // Last element, index 31; it is also the only one whose decoded value is applied after
        // construction instead of through the constructor.
        element("enableHlsInterstitials", Boolean.serializer().descriptor, isOptional = true)
    }

    /**
     * UNCHECKED_CAST covers casting the nullable polymorphic serializer to a non-null KSerializer,
     * which ContextualSerializer's fallback parameter requires.
     */
    @Suppress("CyclomaticComplexMethod", "UNCHECKED_CAST")
    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): TweaksConfig = decoder.decodeStructure(descriptor) {
        // These initial values are the defaults for every element missing from the input; for
        // example, input with no timeChangedInterval yields 0.2. Each must equal the value
        // encodeTweaks compares against, or a written-then-read config comes back changed.
        var timeChangedInterval = 0.2
        var languagePropertyNormalization = true
        // Nullable fields whose default is null stay null when absent and are passed straight to
        // the constructor.
        var localDynamicDashWindowUpdateInterval: Double? = null
        var useFiletypeExtractorFallbackForHls = false
        var useDrmSessionForClearPeriods = false
        var useDrmSessionForClearSources = false
        // Null here only means "not seen"; after decoding it becomes an empty list, so a missing
        // element and an explicit empty list produce the same config.
        var devicesThatRequireSurfaceWorkaround: List<DeviceDescription>? = null
        var discardAdsWhileCasting = false
        var allowChunklessPreparationForHls = false
        var allowChunklessPreparationForHlsStreamingAds = true
        var enableFrameAboutToBeRenderedEvent = false
        var minForwardBufferLevelForQualityIncrease: Double? = null
        var maxForwardBufferLevelForQualityDecrease: Double? = null
        var enableMainContentDecodingDuringAds = true
        var assumeEmsgMetadataForHlsChunklessPreparations = false
        // Same convention as the device list: null becomes an empty set at construction.
        var forceReuseVideoCodecReasons: Set<ForceReuseVideoCodecReason>? = null
        var releasePlayerTimeout: Double? = null
        var detachSurfaceTimeout: Double? = null
        var disableAudioTracksWhileInBackground = false
        var disableVideoTracksWhileInBackground = false
        var loadErrorFallbackConfig: LoadErrorFallbackConfig? = null
        var reuseAdsLoaderAcrossImaAds = false
        // Null until decoded; at construction it is replaced by a new
        // BandwidthMeterType.Default().
        var bandwidthMeterType: BandwidthMeterType? = null
        var attemptVideoFreezeRecovery = false
        var parseSubtitlesDuringExtraction = true
        // Null until decoded; at construction it is replaced by the 13-entry default list, not by
        // an empty list.
        var httpResponseTypesToPreprocess: List<HttpRequestType>? = null
        var enableDrmLicenseRenewRetry = false
        var constantBitrateSeekingEnabled = false
        var forceIncreasingHlsSegmentIndex = false
        var doNotSwitchQualityOnHlsParts = false
        var relaxedPeriodDiscardingForLiveStreams = true
        // Only applied to the config when the element was present in the input
        var enableHlsInterstitials: Boolean? = null

        // decodeSequentially is true only for formats that promise every element in descriptor
        // order. This branch then reads all 32 by fixed index, so such input must contain every
        // element, and the defaults above are all overwritten.
        if (decodeSequentially()) {
            // Primitive elements are read directly; in this branch there is no earlier value to
            // merge with.
            timeChangedInterval = decodeDoubleElement(descriptor, 0)
            languagePropertyNormalization = decodeBooleanElement(descriptor, 1)
            // Accepts null or a Double; the trailing null is the previous value, as nothing has
            // been read yet.
            localDynamicDashWindowUpdateInterval = decodeNullableSerializableElement(
                descriptor,
                2,
                Double.serializer(),
                null,
            )
            useFiletypeExtractorFallbackForHls = decodeBooleanElement(descriptor, 3)
            useDrmSessionForClearPeriods = decodeBooleanElement(descriptor, 4)
            useDrmSessionForClearSources = decodeBooleanElement(descriptor, 5)
            // Non-null element: a null in the input would fail here rather than fall back to the
            // empty-list default.
            devicesThatRequireSurfaceWorkaround = decodeSerializableElement(
                descriptor,
                6,
                ListSerializer(ContextualSerializer(DeviceDescription::class)),
                null,
            )
            discardAdsWhileCasting = decodeBooleanElement(descriptor, 7)
            allowChunklessPreparationForHls = decodeBooleanElement(descriptor, 8)
            allowChunklessPreparationForHlsStreamingAds = decodeBooleanElement(descriptor, 9)
            enableFrameAboutToBeRenderedEvent = decodeBooleanElement(descriptor, 10)
            minForwardBufferLevelForQualityIncrease = decodeNullableSerializableElement(
                descriptor,
                11,
                Double.serializer(),
                null,
            )
            maxForwardBufferLevelForQualityDecrease = decodeNullableSerializableElement(
                descriptor,
                12,
                Double.serializer(),
                null,
            )
            enableMainContentDecodingDuringAds = decodeBooleanElement(descriptor, 13)
            assumeEmsgMetadataForHlsChunklessPreparations = decodeBooleanElement(descriptor, 14)
            // The set serializer is rebuilt on each call; it must match the descriptor's element
            // 15 type so the format reads the same shape it declared.
            forceReuseVideoCodecReasons = decodeSerializableElement(
                descriptor,
                15,
                SetSerializer(serializer<ForceReuseVideoCodecReason>()),
                null,
            )
            releasePlayerTimeout = decodeNullableSerializableElement(
                descriptor,
                16,
                Double.serializer(),
                null,
            )
            detachSurfaceTimeout = decodeNullableSerializableElement(
                descriptor,
                17,
                Double.serializer(),
                null,
            )
            disableAudioTracksWhileInBackground = decodeBooleanElement(descriptor, 18)
            disableVideoTracksWhileInBackground = decodeBooleanElement(descriptor, 19)
            // The ContextualSerializer prefers a serializer registered in the module and otherwise
            // falls back to the polymorphic one. The empty array means no type-argument
            // serializers. Encoding builds the identical serializer, so both directions resolve
            // the class the same way.
            loadErrorFallbackConfig = decodeNullableSerializableElement(
                descriptor,
                20,
                ContextualSerializer(
                    LoadErrorFallbackConfig::class,
                    PolymorphicSerializer(LoadErrorFallbackConfig::class).nullable
                        as KSerializer<LoadErrorFallbackConfig>,
                    emptyArray(),
                ),
                null,
            )
            reuseAdsLoaderAcrossImaAds = decodeBooleanElement(descriptor, 21)
            // Non-nullable polymorphic read: the subclass is picked from the input's type
            // discriminator among the module's registrations.
            bandwidthMeterType = decodeSerializableElement(
                descriptor,
                22,
                PolymorphicSerializer(BandwidthMeterType::class),
                null,
            )
            attemptVideoFreezeRecovery = decodeBooleanElement(descriptor, 23)
            parseSubtitlesDuringExtraction = decodeBooleanElement(descriptor, 24)
            httpResponseTypesToPreprocess = decodeSerializableElement(
                descriptor,
                25,
                ListSerializer(serializer<HttpRequestType>()),
                null,
            )
            enableDrmLicenseRenewRetry = decodeBooleanElement(descriptor, 26)
            constantBitrateSeekingEnabled = decodeBooleanElement(descriptor, 27)
            forceIncreasingHlsSegmentIndex = decodeBooleanElement(descriptor, 28)
            doNotSwitchQualityOnHlsParts = decodeBooleanElement(descriptor, 29)
            relaxedPeriodDiscardingForLiveStreams = decodeBooleanElement(descriptor, 30)
            // In sequential mode this always assigns a value, so the property is always
            // overwritten after construction.
            enableHlsInterstitials = decodeBooleanElement(descriptor, 31)
        } else {
            // Key-based formats report elements in any order and may skip some, so the loop runs
            // until the decoder signals the end. A key that appears twice is decoded again and
            // overwrites the earlier value.
            while (true) {
                // Each branch passes the current variable as the previous value, so a repeated
                // element is decoded with the earlier result available to its serializer.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> timeChangedInterval = decodeDoubleElement(descriptor, index)
                    1 -> languagePropertyNormalization = decodeBooleanElement(descriptor, index)
                    2 -> localDynamicDashWindowUpdateInterval = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        Double.serializer(),
                        localDynamicDashWindowUpdateInterval,
                    )
                    3 -> useFiletypeExtractorFallbackForHls = decodeBooleanElement(descriptor, index)
                    4 -> useDrmSessionForClearPeriods = decodeBooleanElement(descriptor, index)
                    5 -> useDrmSessionForClearSources = decodeBooleanElement(descriptor, index)
                    6 -> devicesThatRequireSurfaceWorkaround = decodeSerializableElement(
                        descriptor,
                        index,
                        ListSerializer(ContextualSerializer(DeviceDescription::class)),
                        devicesThatRequireSurfaceWorkaround,
                    )
                    7 -> discardAdsWhileCasting = decodeBooleanElement(descriptor, index)
                    8 -> allowChunklessPreparationForHls = decodeBooleanElement(descriptor, index)
                    9 -> allowChunklessPreparationForHlsStreamingAds = decodeBooleanElement(descriptor, index)
                    10 -> enableFrameAboutToBeRenderedEvent = decodeBooleanElement(descriptor, index)
                    11 -> minForwardBufferLevelForQualityIncrease = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        Double.serializer(),
                        minForwardBufferLevelForQualityIncrease,
                    )
                    12 -> maxForwardBufferLevelForQualityDecrease = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        Double.serializer(),
                        maxForwardBufferLevelForQualityDecrease,
                    )
                    13 -> enableMainContentDecodingDuringAds = decodeBooleanElement(descriptor, index)
                    14 -> assumeEmsgMetadataForHlsChunklessPreparations = decodeBooleanElement(descriptor, index)
                    15 -> forceReuseVideoCodecReasons = decodeSerializableElement(
                        descriptor,
                        index,
                        SetSerializer(serializer<ForceReuseVideoCodecReason>()),
                        forceReuseVideoCodecReasons,
                    )
                    16 -> releasePlayerTimeout = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        Double.serializer(),
                        releasePlayerTimeout,
                    )
                    17 -> detachSurfaceTimeout = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        Double.serializer(),
                        detachSurfaceTimeout,
                    )
                    18 -> disableAudioTracksWhileInBackground = decodeBooleanElement(descriptor, index)
                    19 -> disableVideoTracksWhileInBackground = decodeBooleanElement(descriptor, index)
                    20 -> loadErrorFallbackConfig = decodeNullableSerializableElement(
                        descriptor,
                        index,
                        ContextualSerializer(
                            LoadErrorFallbackConfig::class,
                            PolymorphicSerializer(LoadErrorFallbackConfig::class).nullable
                                as KSerializer<LoadErrorFallbackConfig>,
                            emptyArray(),
                        ),
                        loadErrorFallbackConfig,
                    )
                    21 -> reuseAdsLoaderAcrossImaAds = decodeBooleanElement(descriptor, index)
                    22 -> bandwidthMeterType = decodeSerializableElement(
                        descriptor,
                        index,
                        PolymorphicSerializer(BandwidthMeterType::class),
                        bandwidthMeterType,
                    )
                    23 -> attemptVideoFreezeRecovery = decodeBooleanElement(descriptor, index)
                    24 -> parseSubtitlesDuringExtraction = decodeBooleanElement(descriptor, index)
                    25 -> httpResponseTypesToPreprocess = decodeSerializableElement(
                        descriptor,
                        index,
                        ListSerializer(serializer<HttpRequestType>()),
                        httpResponseTypesToPreprocess,
                    )
                    26 -> enableDrmLicenseRenewRetry = decodeBooleanElement(descriptor, index)
                    27 -> constantBitrateSeekingEnabled = decodeBooleanElement(descriptor, index)
                    28 -> forceIncreasingHlsSegmentIndex = decodeBooleanElement(descriptor, index)
                    29 -> doNotSwitchQualityOnHlsParts = decodeBooleanElement(descriptor, index)
                    30 -> relaxedPeriodDiscardingForLiveStreams = decodeBooleanElement(descriptor, index)
                    31 -> enableHlsInterstitials = decodeBooleanElement(descriptor, index)
                    // DECODE_DONE ends the loop. Any other index outside 0 to 31, including
                    // CompositeDecoder.UNKNOWN_NAME, raises UnknownFieldException, so a format
                    // must skip unknown keys itself if they are to be tolerated.
                    CompositeDecoder.DECODE_DONE,
                    -> break
                    else
                    -> throw UnknownFieldException(index)
                }
            }
        }

        // Both branches meet here. Null collections and a null bandwidth meter are replaced by
        // their defaults, so the constructor never receives null for them, while the nullable
        // Double fields and loadErrorFallbackConfig pass through as read.
        TweaksConfig(
            timeChangedInterval = timeChangedInterval,
            languagePropertyNormalization = languagePropertyNormalization,
            localDynamicDashWindowUpdateInterval = localDynamicDashWindowUpdateInterval,
            useFiletypeExtractorFallbackForHls = useFiletypeExtractorFallbackForHls,
            useDrmSessionForClearPeriods = useDrmSessionForClearPeriods,
            useDrmSessionForClearSources = useDrmSessionForClearSources,
            devicesThatRequireSurfaceWorkaround = devicesThatRequireSurfaceWorkaround ?: emptyList(),
            discardAdsWhileCasting = discardAdsWhileCasting,
            allowChunklessPreparationForHls = allowChunklessPreparationForHls,
            allowChunklessPreparationForHlsStreamingAds = allowChunklessPreparationForHlsStreamingAds,
            enableFrameAboutToBeRenderedEvent = enableFrameAboutToBeRenderedEvent,
            minForwardBufferLevelForQualityIncrease = minForwardBufferLevelForQualityIncrease,
            maxForwardBufferLevelForQualityDecrease = maxForwardBufferLevelForQualityDecrease,
            enableMainContentDecodingDuringAds = enableMainContentDecodingDuringAds,
            assumeEmsgMetadataForHlsChunklessPreparations = assumeEmsgMetadataForHlsChunklessPreparations,
            forceReuseVideoCodecReasons = forceReuseVideoCodecReasons ?: emptySet(),
            releasePlayerTimeout = releasePlayerTimeout,
            detachSurfaceTimeout = detachSurfaceTimeout,
            disableAudioTracksWhileInBackground = disableAudioTracksWhileInBackground,
            disableVideoTracksWhileInBackground = disableVideoTracksWhileInBackground,
            loadErrorFallbackConfig = loadErrorFallbackConfig,
            reuseAdsLoaderAcrossImaAds = reuseAdsLoaderAcrossImaAds,
            bandwidthMeterType = bandwidthMeterType ?: BandwidthMeterType.Default(),
            attemptVideoFreezeRecovery = attemptVideoFreezeRecovery,
            parseSubtitlesDuringExtraction = parseSubtitlesDuringExtraction,
            httpResponseTypesToPreprocess = httpResponseTypesToPreprocess ?: listOf(
                HttpRequestType.ManifestDash,
                HttpRequestType.ManifestHlsMaster,
                HttpRequestType.ManifestHlsVariant,
                HttpRequestType.ManifestSmooth,
                HttpRequestType.MediaAudio,
                HttpRequestType.MediaVideo,
                HttpRequestType.MediaSubtitles,
                HttpRequestType.MediaThumbnails,
                HttpRequestType.DrmLicenseWidevine,
                HttpRequestType.DrmLicenseNagraConnect,
                HttpRequestType.DrmLicensePlayReady,
                HttpRequestType.KeyHlsAes,
                HttpRequestType.Unknown,
            ),
            enableDrmLicenseRenewRetry = enableDrmLicenseRenewRetry,
            constantBitrateSeekingEnabled = constantBitrateSeekingEnabled,
            forceIncreasingHlsSegmentIndex = forceIncreasingHlsSegmentIndex,
            doNotSwitchQualityOnHlsParts = doNotSwitchQualityOnHlsParts,
            // The retry config is not serialized; a deserialized config never retries playback
            retryPlaybackConfig = RetryPlaybackConfig { RetryPlaybackAction.None },
            relaxedPeriodDiscardingForLiveStreams = relaxedPeriodDiscardingForLiveStreams,
        ).apply {
            // Only a decoded value replaces the property. When the element was absent in key-based
            // input, the value set by TweaksConfig's own construction stays.
            if (enableHlsInterstitials != null) {
                this.enableHlsInterstitials = enableHlsInterstitials
            }
        }
    }

    /**
     * Delegates to an extension on the value so the encoding block can read the config's
     * properties without a receiver prefix.
     */
    override fun serialize(encoder: Encoder, value: TweaksConfig) = value.encodeTweaks(encoder)

    /**
     * NestedBlockDepth is suppressed for the if-blocks inside encodeStructure; UNCHECKED_CAST is
     * for the same serializer cast used when decoding element 20.
     */
    @Suppress("NestedBlockDepth", "UNCHECKED_CAST")
    @OptIn(ExperimentalSerializationApi::class)
    private fun TweaksConfig.encodeTweaks(encoder: Encoder) = encoder.encodeStructure(descriptor) {
        // Each element is written if the format wants defaults (for example Json with
        // encodeDefaults enabled) or if the value differs from the deserialize default. A
        // timeChangedInterval of 0.5 is written, while 0.2 is skipped and read back as 0.2 from
        // its default.
        if (shouldEncodeElementDefault(descriptor, 0) ||
            timeChangedInterval != 0.2
        ) {
            encodeDoubleElement(descriptor, 0, timeChangedInterval)
        }
        // Boolean elements whose default is true are written only when they are false, unless
        // defaults are requested.
        if (shouldEncodeElementDefault(descriptor, 1) ||
            languagePropertyNormalization != true
        ) {
            encodeBooleanElement(descriptor, 1, languagePropertyNormalization)
        }
        // When written, it goes through the nullable serializer, so with defaults requested a null
        // is emitted explicitly and read back as null.
        if (shouldEncodeElementDefault(descriptor, 2) ||
            localDynamicDashWindowUpdateInterval != null
        ) {
            encodeNullableSerializableElement(
                descriptor,
                2,
                Double.serializer(),
                localDynamicDashWindowUpdateInterval
            )
        }
        // Boolean elements whose default is false are written only when true, unless defaults are
        // requested.
        if (shouldEncodeElementDefault(descriptor, 3) ||
            useFiletypeExtractorFallbackForHls != false
        ) {
            encodeBooleanElement(descriptor, 3, useFiletypeExtractorFallbackForHls)
        }
        if (shouldEncodeElementDefault(descriptor, 4) ||
            useDrmSessionForClearPeriods != false
        ) {
            encodeBooleanElement(descriptor, 4, useDrmSessionForClearPeriods)
        }
        if (shouldEncodeElementDefault(descriptor, 5) ||
            useDrmSessionForClearSources != false
        ) {
            encodeBooleanElement(descriptor, 5, useDrmSessionForClearSources)
        }
        // List equality compares contents, so any empty list counts as default and is skipped;
        // deserialize turns the missing element back into an empty list.
        if (shouldEncodeElementDefault(descriptor, 6) ||
            devicesThatRequireSurfaceWorkaround != emptyList<DeviceDescription>()
        ) {
            encodeSerializableElement(
                descriptor,
                6,
                ListSerializer(ContextualSerializer(DeviceDescription::class)),
                devicesThatRequireSurfaceWorkaround,
            )
        }
        if (shouldEncodeElementDefault(descriptor, 7) ||
            discardAdsWhileCasting != false
        ) {
            encodeBooleanElement(descriptor, 7, discardAdsWhileCasting)
        }
        if (shouldEncodeElementDefault(descriptor, 8) ||
            allowChunklessPreparationForHls != false
        ) {
            encodeBooleanElement(descriptor, 8, allowChunklessPreparationForHls)
        }
        // Default true, mirroring the initial value in deserialize.
        if (shouldEncodeElementDefault(descriptor, 9) ||
            allowChunklessPreparationForHlsStreamingAds != true
        ) {
            encodeBooleanElement(descriptor, 9, allowChunklessPreparationForHlsStreamingAds)
        }
        if (shouldEncodeElementDefault(descriptor, 10) ||
            enableFrameAboutToBeRenderedEvent != false
        ) {
            encodeBooleanElement(descriptor, 10, enableFrameAboutToBeRenderedEvent)
        }
        // Null is the default; any number, including 0.0, is written.
        if (shouldEncodeElementDefault(descriptor, 11) ||
            minForwardBufferLevelForQualityIncrease != null
        ) {
            encodeNullableSerializableElement(
                descriptor,
                11,
                Double.serializer(),
                minForwardBufferLevelForQualityIncrease,
            )
        }
        if (shouldEncodeElementDefault(descriptor, 12) ||
            maxForwardBufferLevelForQualityDecrease != null
        ) {
            encodeNullableSerializableElement(
                descriptor,
                12,
                Double.serializer(),
                maxForwardBufferLevelForQualityDecrease,
            )
        }
        if (shouldEncodeElementDefault(descriptor, 13) ||
            enableMainContentDecodingDuringAds != true
        ) {
            encodeBooleanElement(descriptor, 13, enableMainContentDecodingDuringAds)
        }
        if (shouldEncodeElementDefault(descriptor, 14) ||
            assumeEmsgMetadataForHlsChunklessPreparations != false
        ) {
            encodeBooleanElement(descriptor, 14, assumeEmsgMetadataForHlsChunklessPreparations)
        }
        // Set equality ignores order, so only an empty set is treated as the default.
        if (shouldEncodeElementDefault(descriptor, 15) ||
            forceReuseVideoCodecReasons != emptySet<ForceReuseVideoCodecReason>()
        ) {
            encodeSerializableElement(
                descriptor,
                15,
                SetSerializer(serializer<ForceReuseVideoCodecReason>()),
                forceReuseVideoCodecReasons,
            )
        }
        // Both timeouts follow the nullable-Double rule: skipped while null, written as soon as
        // they hold any value.
        if (shouldEncodeElementDefault(descriptor, 16) ||
            releasePlayerTimeout != null
        ) {
            encodeNullableSerializableElement(
                descriptor,
                16,
                Double.serializer(),
                releasePlayerTimeout,
            )
        }
        if (shouldEncodeElementDefault(descriptor, 17) ||
            detachSurfaceTimeout != null
        ) {
            encodeNullableSerializableElement(
                descriptor,
                17,
                Double.serializer(),
                detachSurfaceTimeout,
            )
        }
        if (shouldEncodeElementDefault(descriptor, 18) ||
            disableAudioTracksWhileInBackground != false
        ) {
            encodeBooleanElement(descriptor, 18, disableAudioTracksWhileInBackground)
        }
        if (shouldEncodeElementDefault(descriptor, 19) ||
            disableVideoTracksWhileInBackground != false
        ) {
            encodeBooleanElement(descriptor, 19, disableVideoTracksWhileInBackground)
        }
        // Uses the same contextual-with-polymorphic-fallback serializer as deserialize, so a value
        // written by one format setup reads back under the same setup.
        if (shouldEncodeElementDefault(descriptor, 20) ||
            loadErrorFallbackConfig != null
        ) {
            encodeNullableSerializableElement(
                descriptor,
                20,
                ContextualSerializer(
                    LoadErrorFallbackConfig::class,
                    PolymorphicSerializer(LoadErrorFallbackConfig::class).nullable
                        as KSerializer<LoadErrorFallbackConfig>,
                    emptyArray(),
                ),
                loadErrorFallbackConfig,
            )
        }
        if (shouldEncodeElementDefault(descriptor, 21) ||
            reuseAdsLoaderAcrossImaAds != false
        ) {
            encodeBooleanElement(descriptor, 21, reuseAdsLoaderAcrossImaAds)
        }
        // Compared by equals against a freshly built Default(), so the skip for the default meter
        // depends on how BandwidthMeterType defines equality.
        if (shouldEncodeElementDefault(descriptor, 22) ||
            bandwidthMeterType != BandwidthMeterType.Default()
        ) {
            // Written through the polymorphic serializer, so the output carries a type
            // discriminator that deserialize uses to pick the subclass.
            encodeSerializableElement(
                descriptor,
                22,
                PolymorphicSerializer(BandwidthMeterType::class),
                bandwidthMeterType,
            )
        }
        if (shouldEncodeElementDefault(descriptor, 23) ||
            attemptVideoFreezeRecovery != false
        ) {
            encodeBooleanElement(descriptor, 23, attemptVideoFreezeRecovery)
        }
        if (shouldEncodeElementDefault(descriptor, 24) ||
            parseSubtitlesDuringExtraction != true
        ) {
            encodeBooleanElement(descriptor, 24, parseSubtitlesDuringExtraction)
        }
        // This literal must stay identical to the fallback list in deserialize. The comparison is
        // order-sensitive, so the same 13 types in another order differ from the default and are
        // written; a list missing any one type is written too.
        if (shouldEncodeElementDefault(descriptor, 25) ||
            httpResponseTypesToPreprocess != listOf(
                HttpRequestType.ManifestDash,
                HttpRequestType.ManifestHlsMaster,
                HttpRequestType.ManifestHlsVariant,
                HttpRequestType.ManifestSmooth,
                HttpRequestType.MediaAudio,
                HttpRequestType.MediaVideo,
                HttpRequestType.MediaSubtitles,
                HttpRequestType.MediaThumbnails,
                HttpRequestType.DrmLicenseWidevine,
                HttpRequestType.DrmLicenseNagraConnect,
                HttpRequestType.DrmLicensePlayReady,
                HttpRequestType.KeyHlsAes,
                HttpRequestType.Unknown,
            )
        ) {
            // When written, the list is encoded exactly as held, so its order survives a round
            // trip.
            encodeSerializableElement(
                descriptor,
                25,
                ListSerializer(serializer<HttpRequestType>()),
                httpResponseTypesToPreprocess,
            )
        }
        if (shouldEncodeElementDefault(descriptor, 26) ||
            enableDrmLicenseRenewRetry != false
        ) {
            encodeBooleanElement(descriptor, 26, enableDrmLicenseRenewRetry)
        }
        if (shouldEncodeElementDefault(descriptor, 27) ||
            constantBitrateSeekingEnabled != false
        ) {
            encodeBooleanElement(descriptor, 27, constantBitrateSeekingEnabled)
        }
        if (shouldEncodeElementDefault(descriptor, 28) ||
            forceIncreasingHlsSegmentIndex != false
        ) {
            encodeBooleanElement(descriptor, 28, forceIncreasingHlsSegmentIndex)
        }
        if (shouldEncodeElementDefault(descriptor, 29) ||
            doNotSwitchQualityOnHlsParts != false
        ) {
            encodeBooleanElement(descriptor, 29, doNotSwitchQualityOnHlsParts)
        }
        // Default true, like the matching initial value in deserialize.
        if (shouldEncodeElementDefault(descriptor, 30) ||
            relaxedPeriodDiscardingForLiveStreams != true
        ) {
            encodeBooleanElement(descriptor, 30, relaxedPeriodDiscardingForLiveStreams)
        }
        // Written when true, or when defaults are requested. When the element is omitted,
        // deserialize leaves the property at the value TweaksConfig's own construction gives it.
        if (shouldEncodeElementDefault(descriptor, 31) ||
            enableHlsInterstitials != false
        ) {
            encodeBooleanElement(descriptor, 31, enableHlsInterstitials)
        }
    }
}
