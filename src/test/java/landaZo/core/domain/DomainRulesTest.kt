package landaZo.core.domain

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.model.config.Init
import landaZo.core.domain.model.config.RealtimeConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DomainRulesTest {

    /**
     * The config is cached as JSON; its age decides whether the cached copy is used.
     */
    @Test
    fun configSurvivesItsJsonCacheAndGarbageIsNoConfig() {
        val config = Config(
            init = Init(id = "sp_1", monetized = true, ssoEnabled = true),
            realtimeConfig = RealtimeConfig(startTimeoutMilliseconds = 5000L),
            lastRefreshedTime = 1234L
        )
        val restored = Config.fromJson(config.toJson())
        assertEquals(config, restored)
        assertEquals(1234L, restored?.lastRefreshedTime)
        assertNull(Config.fromJson("not json"))
    }

    /**
     * Polling (realtime, typing) runs again only when a handler asks for it; errors reach the
     * error handler, which decides whether to go on.
     */
    @Test
    fun periodicTaskRunsAgainOnlyWhenAHandlerReschedules() {
        val ticks = AtomicInteger()
        val errors = AtomicInteger()
        val done = CountDownLatch(1)
        val task = PeriodicTask<Int>(0, 1, TimeUnit.MILLISECONDS)
        task.start(
            {
                val n = ticks.incrementAndGet()
                if (n == 3) throw IllegalStateException("server down")
                n
            },
            { _, next -> next(1) },
            { _, _ ->
                errors.incrementAndGet()
                done.countDown()
            }
        )
        assertTrue(done.await(5, TimeUnit.SECONDS))
        Thread.sleep(50)
        assertEquals(3, ticks.get())
        assertEquals(1, errors.get())
        task.cancel()
        assertNull(task.scheduleCallableFuture(0, TimeUnit.MILLISECONDS))
    }
}
