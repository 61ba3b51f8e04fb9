package com.norlezo.komo

import adserver.LocalAdServer
import org.junit.rules.ExternalResource

/**
 * The ad SDK's local config server (stubs/adserver) for a whole test class: up before Robolectric starts the app,
 * whose ApplicationListener initialises the SDK, so that no request goes to the SDK's given host.
 */
class AdServerRule : ExternalResource() {
  val server = LocalAdServer()

  override fun before() { server.start() }

  override fun after() = server.shutdown()
}
