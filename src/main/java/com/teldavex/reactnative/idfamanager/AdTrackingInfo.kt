/*
 * The shape handed to getAdvertisingInfo's callback: the tracking-limit flag and the advertising
 * id.
 */
package com.teldavex.reactnative.idfamanager

interface AdTrackingInfo {
    val latStatus: Boolean
    val id: String
}
