/*
 * Runs coroutines on the main dispatcher under a supervisor job, so one child's failure does not
 * cancel its siblings; destroy() cancels that job and every coroutine started in this scope.
 */
package com.evdeno.tradecore.core.internal.utils

import com.evdeno.tradecore.core.events.ScopeExceptionHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal class CustomSupervisorScope : CoroutineScope {
    val supervisorJob = SupervisorJob()

    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + supervisorJob + ScopeExceptionHandler(CoroutineExceptionHandler.Key)

    fun destroy() {
        supervisorJob.cancel()
    }
}
