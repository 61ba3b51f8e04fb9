/*
 * Hosts a WebView that shows the web player UI and relays player and emitter events into it as
 * JavaScript `fireEvent` calls. The constructor creates the WebView, adds it to the player view
 * and subscribes emitter listeners. `attachPlayer` moves the player listeners to the new player
 * and loads the page with a `PlayerWebUi` bound as the JavaScript object "Android". Events are
 * queued in `pendingEvents` until `uiReady` is called; the queue is then flushed in order.
 * `dispose` unsubscribes everything, destroys the WebView and clears the stored locations, so the
 * controller needs a new WebView before it can show anything again.
 */
package com.bitmovin.player.ui.web.webui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.ui.UiConfig
import com.bitmovin.player.api.ui.UserInterfaceApi
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.internal.InternalEventEmitter
import com.bitmovin.player.core.internal.JsonConverter
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.ui.CustomMessageHandler
import com.bitmovin.player.ui.web.webview.WebViewFactoryProvider
import com.google.android.gms.cast.framework.CastContext
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlin.reflect.KClass

@SuppressLint("SetJavaScriptEnabled")
internal class WebUiController(
    private val context: Context,
    private val userInterfaceApi: UserInterfaceApi,
    private val eventEmitter: InternalEventEmitter,
    private val scopeProvider: ScopeProvider,
    private val removeFromPlayerView: (webView: WebView) -> Unit,
    private val addToPlayerView: (webView: WebView) -> Unit,
    private val mainHandler: Handler,
    private val shouldRequestFocus: Boolean,
) : WebUiListener {

    private var player: Player? = null
    private var jsInterface: PlayerWebUi? = null
    /**
     * Set to true only in `uiReady()` and back to false in `dispose()`. While it is false,
     * `sendOrQueueEvent` queues every event.
     */
    private var uiReady = false
    /**
     * Both offsets are written by `setUiSizes` and read by `uiTop` and `uiBottom`; each is 0.0
     * until the page reports sizes.
     */
    private var uiOffsetX = 0.0
    private var uiOffsetY = 0.0

    private val webViewFactory = WebViewFactoryProvider.get()
    /**
     * Nullable because `dispose` destroys the WebView and nulls it. Every later access goes
     * through `?.`, so calls after disposal are skipped or only raise a warning.
     */
    private var webView: WebView? = webViewFactory.createWebView(context)
    /**
     * The handler lambdas are kept in maps so that `off` receives the same instances that were
     * passed to `on`.
     */
    private val playerEventHandlers: HashMap<KClass<out Event>, (Event) -> Unit> = HashMap()
    private val emitterEventHandlers: HashMap<KClass<out Event>, (Event) -> Unit> = HashMap()
    /**
     * Each single add or remove is synchronized. The `size` check and `removeAt` in
     * `flushPendingEvents` are separate calls.
     */
    private val pendingEvents: MutableList<Event> = Collections.synchronizedList(ArrayList())

    private var jsUiLocation: String = ""
    private var cssLocation: String = ""
    private var supplementalCssLocation: String = ""

    /**
     * WebView top plus height minus the Y offset. For example, top 0, height 720 and offsetY 50
     * give 670.0. Returns 0.0 once the WebView is gone.
     */
    val uiBottom get() = webView?.let { it.top + it.height - uiOffsetY } ?: 0.0
    val uiTop get() = webView?.let { it.top + uiOffsetX } ?: 0.0

    val isVisible get() = webView?.visibility == View.VISIBLE

    /**
     * Runs during construction, when `player` is still null. The real player reaches the binder
     * later through `setPlayer` in `attachPlayer`.
     */
    private val uiManager: UiPlayerBinder = run {
        webViewFactory.createUiPlayerBinder(scopeProvider, player, ::setVisibilityOnMain)
    }

    /**
     * Layout params are applied before the view is added, and settings after. Focus is requested
     * only when `shouldRequestFocus` is set.
     */
    init {
        webView?.let {
            it.setLayout()

            if (EnvironmentUtil.isDebuggable()) {
                WebView.setWebContentsDebuggingEnabled(true)
            }

            addToPlayerView(it)

            it.setSettings()

            if (shouldRequestFocus) {
                it.requestFocus()
            }
        }

        // Handlers must be built first; otherwise `subscribeEmitterListeners` would iterate an
        // empty map.
        initEventHandlers()
        subscribeEmitterListeners()
    }

    fun requestUiSizes() {
        evaluateJs("requestUiSizes();")
    }

    override fun onUiManagerInitializationError(error: String) {
        // The exception is posted to the main thread, so it is raised there rather than returned
        // to whoever reported the error.
        ThreadingUtil.runOnMainThread(mainHandler) {
            throw IllegalStateException("Initializing the Bitmovin Player UI failed. $error")
        }
    }

    override fun onUnsupportedUiVersionDetected() {
        ThreadingUtil.runOnMainThread(mainHandler) {
            throw IllegalStateException(
                "Unsupported Bitmovin Player UI used. Please use any Bitmovin Player UI 3.x.",
            )
        }
    }

    override fun setUiSizes(offsetX: Double, offsetY: Double) {
        uiOffsetX = offsetX
        uiOffsetY = offsetY
    }

    override fun uiReady() {
        uiReady = true

        // Queued events are sent before the size request, so the page receives them first.
        flushPendingEvents()
        requestUiSizes()
    }

    /**
     * Attaches the player and sets up the UI Package, with a [PlayerWebUi] instance
     * to communicate between the UI Package & the Player instance.
     */
    fun attachPlayer(player: Player?, uiConfig: UiConfig.WebUi) {
        // The same player, including null to null, is a no-op. This avoids registering listeners
        // twice and reloading the page.
        if (this.player == player) {
            return
        }
        // Must run before `this.player` is replaced, because `detachPlayerListeners` reads that
        // field.
        detachPlayerListeners()
        this.player = player

        uiManager.setPlayer(player)

        player?.run {
            attachPlayerListeners()

            // A player that is already casting when attached never fires `CastStarted` here, so
            // one is built with the session's device name, or "remote device" if none is found.
            if (isCasting) {
                val currentSession = CastContext.getSharedInstance(context).sessionManager.currentCastSession
                val deviceName = currentSession?.castDevice?.friendlyName ?: "remote device"
                sendOrQueueEvent(PlayerEvent.CastStarted(deviceName))
            }
        }

        // Runs even for a null player; `createWebUiInterface` then returns null and no "Android"
        // object is bound.
        loadWebUi(uiConfig)
    }

    /**
     * Sets the enabled state of the player UI.
     *
     * @param enabled - enabled state
     *
     */
    fun setPlayerUiEnabled(enabled: Boolean) {
        uiManager.setEnabled(enabled)
    }

    /**
     * Sets the active state of the player UI.
     *
     * @param active - active state
     *
     */
    fun setPlayerUiActive(active: Boolean) {
        uiManager.setActive(active)
    }

    private fun flushPendingEvents() {
        if (uiReady) {
            // Removes from the front until the list is empty, so events keep their arrival order.
            while (pendingEvents.size > 0) {
                val event = pendingEvents.removeAt(0)
                fireEventToWebUi(event)
            }
        }
    }

    private fun createWebUiInterface(uiConfig: UiConfig.WebUi): PlayerWebUi? {
        return player?.let {
            PlayerWebUi(
                it,
                userInterfaceApi,
                this,
                it,
                scopeProvider,
                PlayerEventBridge(it),
                uiConfig,
            )
        }
    }

    private fun fireEventToWebUi(event: Event) {
        // The event JSON is encoded and then quoted, so it reaches the page as a string argument:
        // `fireEvent("name", "<encoded json>")`.
        val serializedEvent = JsonConverter.webUi.encodeToString(event)
        val eventName = WebUiUtils.getEventName(event)
        val setupCommand = "fireEvent(${WebUiUtils.quote(eventName)}, ${
            WebUiUtils.quote(WebUiUtils.encode(serializedEvent))
        });"
        evaluateJs(setupCommand)
    }

    private fun initEventHandlers() {
        initPlayerEventHandlers()
        initEmitterEventHandlers()
    }

    private fun attachPlayerListeners() {
        player?.run {
            playerEventHandlers.forEach {
                on(it.key, it.value)
            }
        }
    }

    private fun initPlayerEventHandlers() {
        playerEventHandlers.clear()

        playerEventHandlers.registerEventHandlers(WebUiUtils.playerEventClasses())

        // A null device name is replaced with "remote device" while the original timestamp is
        // kept. A synthetic `Ready` event always follows.
        playerEventHandlers[PlayerEvent.CastStarted::class] = { originalEvent ->
            val newEvent = (originalEvent as PlayerEvent.CastStarted).run {
                if (deviceName == null) {
                    PlayerEvent.CastStarted("remote device").also { it.timestamp = originalEvent.timestamp }
                } else {
                    originalEvent
                }
            }
            sendOrQueueEvent(newEvent)

            sendOrQueueEvent(PlayerEvent.Ready())
        }

        // Forwards the stop event, then a synthetic `Ready` event.
        playerEventHandlers[PlayerEvent.CastStopped::class] = {
            sendOrQueueEvent(it)

            sendOrQueueEvent(PlayerEvent.Ready())
        }

        // Guarantee a receiver name for the Web UI
        playerEventHandlers[PlayerEvent.CastWaitingForDevice::class] = { originalEvent ->
            val newEvent = (originalEvent as PlayerEvent.CastWaitingForDevice).run {
                if (castPayload.deviceName == null) {
                    copy(castPayload = castPayload.copy(deviceName = "remote device")).also {
                        it.timestamp = originalEvent.timestamp
                    }
                } else {
                    originalEvent
                }
            }
            sendOrQueueEvent(newEvent)
        }
    }

    private fun initEmitterEventHandlers() {
        emitterEventHandlers.clear()

        emitterEventHandlers.registerEventHandlers(WebUiUtils.emitterEventClasses())
    }

    /**
     * Gives every listed class the same forwarding behaviour. Any later assignment to the same key
     * overwrites it.
     */
    private fun MutableMap<KClass<out Event>, (Event) -> Unit>.registerEventHandlers(
        eventClasses: List<KClass<out Event>>,
    ) {
        eventClasses.forEach {
            this[it] = { event -> sendOrQueueEvent(event) }
        }
    }

    private fun subscribeEmitterListeners() {
        emitterEventHandlers.forEach {
            eventEmitter.on(it.key, it.value)
        }
    }

    private fun detachPlayerListeners() {
        player?.run {
            playerEventHandlers.forEach {
                off(it.key, it.value)
            }
        }
    }

    private fun unsubscribeEmitterListeners() {
        emitterEventHandlers.forEach {
            eventEmitter.off(it.key, it.value)
        }
    }

    /**
     * A location that fails validation leaves the field at its previous value, which is empty
     * initially and after `dispose`.
     */
    private fun loadWebUi(uiConfig: UiConfig.WebUi) {
        uiConfig.cssLocation
            .takeIf { WebUiUtils.isValidLocation(it) }
            ?.let { cssLocation = it }

        uiConfig.supplementalCssLocation
            .takeIf { WebUiUtils.isValidLocation(it) }
            ?.let { supplementalCssLocation = it }

        uiConfig.jsLocation
            .takeIf { WebUiUtils.isValidLocation(it) }
            ?.let { jsUiLocation = it }

        val playerUrl = "file:///android_asset/player-ui.html"
        webView?.run {
            // Each location is encoded into the query string; empty ones are still passed as empty
            // parameters.
            val playerUiUrl = "$playerUrl" +
                "?uicss=${WebUiUtils.encode(cssLocation)}" +
                "&uijs=${WebUiUtils.encode(jsUiLocation)}" +
                "&supplementaluicss=${WebUiUtils.encode(supplementalCssLocation)}"
            // The interface is bound before `loadUrl` is posted, so the "Android" object already
            // exists when the page loads.
            setJavascriptInterface(createWebUiInterface(uiConfig), "Android")
            ThreadingUtil.runOnMainThread(mainHandler) { loadUrl(playerUiUrl) }
        }
    }

    /**
     * Disposes all instances and resets the controller to base state.
     */
    fun dispose() {
        // Listeners are removed first so no further events are queued or fired while teardown
        // proceeds.
        detachPlayerListeners()
        unsubscribeEmitterListeners()
        uiReady = false

        uiManager.dispose()

        webView?.let {
            removeFromPlayerView(it)
            it.destroy()
        }
        // Once this is null, `evaluateJs` emits a warning instead of touching a destroyed view.
        webView = null

        jsInterface?.dispose()
        jsInterface = null
        jsUiLocation = ""
        cssLocation = ""
        supplementalCssLocation = ""
    }

    fun setCustomMessageHandler(customMessageHandler: CustomMessageHandler?) {
        webView?.let {
            // A null handler only removes the existing "BMPCustomMessageHandler" binding.
            it.setJavascriptInterface(customMessageHandler?.javascriptInterface, "BMPCustomMessageHandler")
            customMessageHandler?.javascriptInterface?.let { _ ->
                customMessageHandler.setWebView(it)
            }
        }
    }

    private fun WebView.setLayout() {
        background = null
        setBackgroundColor(Color.TRANSPARENT)
        setLayoutParams(
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT),
        )
    }

    private fun WebView.setSettings() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
    }

    /**
     * Always removes the binding under `name` first. For "Android", with a null value or a
     * `PlayerWebUi`, the previous stored `PlayerWebUi` is disposed and the new one stored; other
     * names are only rebound.
     */
    private fun WebView.setJavascriptInterface(jsInterface: Any?, name: String) {
        removeJavascriptInterface(name)

        when {
            jsInterface == null || jsInterface is PlayerWebUi -> {
                if (name == "Android") {
                    this@WebUiController.jsInterface?.dispose()
                    this@WebUiController.jsInterface = jsInterface as PlayerWebUi?
                }
            }
        }
        jsInterface?.let {
            addJavascriptInterface(it, name)
        }
    }

    /**
     * Switches to the main dispatcher because view visibility must be changed on the UI thread. A
     * hidden UI uses `GONE`.
     */
    private suspend fun setVisibilityOnMain(visible: Boolean) =
        withContext(Dispatchers.Main) {
            webView?.visibility = if (visible) View.VISIBLE else View.GONE
        }

    private fun sendOrQueueEvent(event: Event) {
        // Fires directly only when the UI is ready and nothing is queued. Otherwise the event is
        // appended, so a new event cannot overtake queued ones.
        if (uiReady && pendingEvents.size <= 0) {
            fireEventToWebUi(event)
        } else {
            pendingEvents.add(event)
        }
    }

    private fun evaluateJs(jsCall: String) {
        // Posted through `mainHandler` because `evaluateJavascript` must run on the UI thread.
        // With no WebView, a `General` warning is emitted instead.
        ThreadingUtil.runOnMainThread(mainHandler) {
            webView?.let {
                it.evaluateJavascript(jsCall, null)
            } ?: run {
                eventEmitter.emit(
                    PlayerEvent.Warning(
                        PlayerWarningCode.General,
                        "Call could not be relayed to Web UI. No WebView available.",
                    ),
                )
            }
        }
    }
}
