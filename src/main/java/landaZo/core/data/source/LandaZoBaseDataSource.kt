package landaZo.core.data.source

import kotlinx.coroutines.CancellationException
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.utils.logger.OWLogger

/**
 * Remote data sources turn a caught exception into an error response. A cancellation goes on to
 * the cancelled caller.
 */
interface LandaZoBaseDataSource {
    fun debugHandlingException(e: Exception): LandaZoResponse<Nothing> {
        if (e is CancellationException) throw e
        OWLogger.e("Remote call failed - ${e.message}", e)
        return LandaZoResponse.Error(e)
    }
}
