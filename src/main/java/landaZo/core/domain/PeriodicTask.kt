package landaZo.core.domain

import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Runs [start]'s tick on a background thread, first after [startDelay]; the next run happens only
 * when a result or error handler asks for it through the scheduler it is handed, with the delay it
 * chooses (in [periodUnit]). [periodTime] is the interval the owner started with.
 */
internal class PeriodicTask<T>(
    private val startDelay: Long,
    val periodTime: Long,
    private val periodUnit: TimeUnit
) {
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var tick: (() -> T)? = null
    private var onResult: ((T, (Long) -> Future<*>) -> Unit)? = null
    private var onError: ((Throwable, (Long) -> Future<*>) -> Unit)? = null
    @Volatile
    private var future: Future<*>? = null

    fun start(
        tick: () -> T,
        onResult: (T, (delay: Long) -> Future<*>) -> Unit,
        onError: (Throwable, (delay: Long) -> Future<*>) -> Unit
    ) {
        this.tick = tick
        this.onResult = onResult
        this.onError = onError
        scheduleCallableFuture(startDelay, periodUnit)
    }

    /**
     * Schedules one run after [initialDelay]; null once the task is cancelled.
     */
    fun scheduleCallableFuture(initialDelay: Long, unit: TimeUnit): Future<*>? {
        if (executor.isShutdown) return null
        return executor.schedule(::runOnce, initialDelay, unit).also { future = it }
    }

    private fun runOnce() {
        val reschedule: (Long) -> Future<*> = { delay ->
            scheduleCallableFuture(delay, periodUnit) ?: java.util.concurrent.CompletableFuture<Unit>()
        }
        val result = try {
            tick?.invoke()
        } catch (e: Throwable) {
            onError?.invoke(e, reschedule)
            return
        }
        @Suppress("UNCHECKED_CAST")
        onResult?.invoke(result as T, reschedule)
    }

    fun cancel() {
        future?.cancel(true)
        executor.shutdownNow()
    }
}
