/*
 * Holds ad width and height; toString renders width 320 and height 50 as 320x50.
 */
package com.evdeno.tradecore.core

/**
 * Ad dimensions
 *
 */
data class TradecoreSize(val width: Int, val height: Int) {
    override fun toString(): String {
        return "${width}x$height"
    }
}
