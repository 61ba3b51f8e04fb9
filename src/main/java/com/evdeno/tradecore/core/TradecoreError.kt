package com.evdeno.tradecore.core

/**
 * Error that may happen during SDK runtime
 *
 * @property message Error short description
 */
data class TradecoreError(val message: String)
