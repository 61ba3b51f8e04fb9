package com.evdeno.tradecore.core.utils

/**
 * SDK log level: DEBUG logs everything, INFO info and errors, OFF nothing.
 */
enum class TradecoreLogLevel {
    DEBUG,
    INFO,
    OFF
}
