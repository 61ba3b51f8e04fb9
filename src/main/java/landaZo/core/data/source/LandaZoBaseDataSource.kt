package landaZo.core.data.source

import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.utils.logger.OWLogger

/**
 * Remote data sources turn a caught exception into an error response.
 */
interface LandaZoBaseDataSource {
    fun debugHandlingException(e: Exception): LandaZoResponse<Nothing> {
        OWLogger.e("Remote call failed - ${e.message}", e)
        return LandaZoResponse.Error(e)
    }
}
