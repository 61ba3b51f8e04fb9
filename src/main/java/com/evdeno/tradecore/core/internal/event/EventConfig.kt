/*
 * Five boolean flags, each required at construction since none has a default.
 */
package com.evdeno.tradecore.core.internal.event

data class EventConfig constructor(
  val appOpen: Boolean,
  val appClosed: Boolean,
  val adRequest: Boolean,
  val adResponse: Boolean,
  val sdkInfo: Boolean
)
