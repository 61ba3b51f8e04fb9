/*
 * Sealed marker type shared by the GAM and Prebid stack parameter classes.
 */
package com.evdeno.tradecore.core.parameters

public sealed interface TradecoreStackParameters
