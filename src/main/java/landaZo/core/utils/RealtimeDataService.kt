/*
 * Polls realtime data for one post at a time through a PeriodicTask, publishing each result to a
 * StateFlow and asking subscribed conversation view models to refresh. start replaces any running
 * task unless the same post and subscriber are already scheduled. After every success or error,
 * the callbacks schedule the next fetch themselves. Subscribers are kept in a list, and polling
 * stops when the last one is removed or the application stops.
 */
package landaZo.core.utils

import java.util.Date
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.PeriodicTask
import landaZo.core.domain.model.RealTimeAvailability
import landaZo.core.domain.model.RealtimeData
import landaZo.core.domain.usecase.RealtimeUseCase
import landaZo.core.presentation.base.BaseConversationViewModel

@Singleton
internal class RealtimeDataService @Inject constructor(
    private val realtimeUseCase: RealtimeUseCase,
    private val sharedPreferencesProvider: SharedPreferencesProvider
) {

    companion object {
        /**
         * Seconds between fetches until a server response supplies its own interval.
         */
        private const val DEFAULT_REALTIME_DELAY = 10L
        private const val MAX_ERROR_REQUEST_IN_ROW = 3
    }

    private val _data: MutableStateFlow<RealtimeData?> =
        MutableStateFlow(null)
    val data: StateFlow<RealtimeData?> = _data.asStateFlow()

    private var realTimeAvailability: RealTimeAvailability? = null
    private var realtimeDataFetchingPeriodicTask: PeriodicTask<RealtimeData>? = null
    /**
     * Emissions run on the main dispatcher, so _data changes only after the calling method has
     * returned and the coroutine gets to run.
     */
    private val realtimeDataServiceScope = CoroutineScope(Dispatchers.Main)
    private var realtimeDelaySeconds = DEFAULT_REALTIME_DELAY
    private val realtimeRequestFailedCount = AtomicInteger(0)
    /**
     * Sent with each request; it starts as the current epoch time in milliseconds and is then
     * replaced by the server's serverTime.
     */
    private var realtimeTimestamp = Date(System.currentTimeMillis()).time
    /**
     * An empty value means no post was ever started, which handleOnApplicationResume checks.
     */
    private var currentPostId: String = ""
    private val subscribers: MutableList<BaseConversationViewModel> = mutableListOf()

    fun start(
        postId: String,
        initialDelay: Long,
        realTimeAvailabilityFlags: RealTimeAvailability?,
        subscriber: BaseConversationViewModel
    ) {
        if (isPeriodicTaskAlreadyScheduledForPostId(postId, subscriber)) {
            return
        }

        // Cancels any earlier task and resets the failure count. Subscribers already in the list
        // stay registered.
        stop()

        addSubscriber(subscriber)

        currentPostId = postId
        realTimeAvailability = realTimeAvailabilityFlags
        // realtimeDelaySeconds keeps the last interval the server asked for, so a restart runs at
        // that period.
        realtimeDataFetchingPeriodicTask = PeriodicTask<RealtimeData>(
            initialDelay,
            realtimeDelaySeconds,
            TimeUnit.SECONDS
        ).also {
            // The first lambda performs the fetch. The other two receive its result or error and
            // schedule the next run after the number of seconds they are given.
            it.start(
                {
                    getRealtimeData()
                },
                { serverResponse, _ ->
                    onRealtimeDataReceived(serverResponse) {
                        realtimeDataFetchingPeriodicTask?.scheduleCallableFuture(
                            initialDelay = it,
                            unit = TimeUnit.SECONDS
                        )
                    }
                },
                { error, _ ->
                    onError(error) {
                        realtimeDataFetchingPeriodicTask?.scheduleCallableFuture(
                            initialDelay = it,
                            unit = TimeUnit.SECONDS
                        )
                    }
                }
            )
        }
    }

    private fun stop() {
        realtimeDataFetchingPeriodicTask?.cancel()
        realtimeDataFetchingPeriodicTask = null
        realtimeRequestFailedCount.set(0)

        // Collectors see null only once the launched coroutine runs.
        realtimeDataServiceScope.launch {
            _data.emit(null)
        }
    }

    fun addSubscriber(viewModel: BaseConversationViewModel) {
        if (subscribers.contains(viewModel))
            return
        subscribers.add(viewModel)
    }

    fun removeSubscriber(viewModel: BaseConversationViewModel) {
        if (subscribers.indexOf(viewModel) == -1)
            return
        subscribers.remove(viewModel)

        // Polling stops with the last subscriber, but currentPostId is kept for a later resume.
        if (subscribers.size == 0) {
            stop()
        }
    }

    internal fun getRealtimeData(): RealtimeData {
        // Once three requests have failed in a row, no request is sent and this
        // throws instead. A successful response or stop() resets the count.
        return if (realtimeRequestFailedCount.get() < MAX_ERROR_REQUEST_IN_ROW) {
            // runBlocking blocks the task's thread until the use case returns, so the fetch can
            // hand back a plain value.
            runBlocking {
                realtimeUseCase.execute(
                    RealtimeUseCase.InParams(
                        currentPostId,
                        sharedPreferencesProvider.getConversationId(currentPostId),
                        realtimeTimestamp,
                        realTimeAvailability
                    )
                ).realtimeData
            }
        } else {
            throw RuntimeException("After failed 3 attempts we should stop to send requests.")
        }
    }

    internal fun onRealtimeDataReceived(
        realtimeData: RealtimeData,
        nextFutureSchedule: (nextSeconds: Long) -> Future<*>?
    ) {
        // Subscribers are told before _data holds the new value, because the emit below is only
        // launched.
        updateSubscribersWithRealtimeData()

        realtimeDataServiceScope.launch {
            _data.emit(realtimeData)
        }

        realtimeRequestFailedCount.set(0)
        realtimeTimestamp = realtimeData.serverTime
        // Example: serverTime 1000 and nextFetchTime 1015 give a 15-second delay, which also
        // applies to later errors.
        realtimeDelaySeconds = realtimeData.nextFetchTime - realtimeData.serverTime
        nextFutureSchedule(realtimeDelaySeconds)
    }

    internal fun onError(
        exception: Throwable,
        nextFutureSchedule: (nextSeconds: Long) -> Future<*>?
    ) {
        // Errors keep the last delay, so polling goes on at the same pace while the count grows.
        realtimeRequestFailedCount.incrementAndGet()
        nextFutureSchedule(realtimeDelaySeconds)
        subscribers.forEach {
            // On error, only the typing view state is refreshed.
            it.updateTypingViewStateDataFromRealtimeService()
        }
    }

    private fun isPeriodicTaskAlreadyScheduledForPostId(
        postId: String,
        subscriber: BaseConversationViewModel
    ): Boolean =
        realtimeDataFetchingPeriodicTask != null && currentPostId == postId && subscribers.contains(
            subscriber
        )

    private fun updateSubscribersWithRealtimeData() {
        subscribers.forEach {
            it.updateRealtimeDataFromRealtimeService()
        }
    }

    fun handleOnApplicationResume() {
        if (currentPostId != "" && subscribers.isNotEmpty()) {
            // Restarts with no initial delay. The first subscriber is already listed, so adding it
            // changes nothing, and if the task still runs for this post, start returns early.
            start(currentPostId, 0L, realTimeAvailability, subscribers.first())
        }
    }

    fun handleOnApplicationStop() {
        stop()
    }
}
