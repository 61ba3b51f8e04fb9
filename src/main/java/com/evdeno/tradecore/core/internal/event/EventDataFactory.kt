/*
 * Turns the collected SdkInfoData warnings and errors into the data section of an event. It copies
 * message into msg and attaches the transaction ID.
 */
package com.evdeno.tradecore.core.internal.event

internal object EventDataFactory {
fun createEventData(transactionId: String,
                             warnings: List<SdkInfoData>,
                             errors: List<SdkInfoData>): EventBody.Data {

    // An empty list becomes null, so the builder's Moshi leaves it out of the JSON instead of
    // sending [].
    val eventDataWarnings = if (warnings.isNotEmpty()) {
        warnings.map { sdkInfoData ->
            EventBody.Data.SdkInfoEntry(
                className = sdkInfoData.className,
                method = sdkInfoData.method,
                msg = sdkInfoData.message)
        }
    } else null

    val eventDataErrors = if (errors.isNotEmpty()) {
        errors.map { sdkInfoData ->
            EventBody.Data.SdkInfoEntry(
                className = sdkInfoData.className,
                method = sdkInfoData.method,
                msg = sdkInfoData.message)
        }
    } else null

    return EventBody.Data(
        tid = transactionId,
        warnings = eventDataWarnings,
        errors = eventDataErrors)
}
}
