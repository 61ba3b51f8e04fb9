/*
 * Serves the SDK's ad requests as a SpotAdsManager inside its own coroutine scope, which defaults
 * to the main dispatcher. loadConfiguration reads the stored SDK config on the IO dispatcher and
 * fetches the post's ad config only when that config is monetized. It then hands the result, or
 * null, to the callback on main. Ad errors are sent as native error events on IO. destroy cancels
 * pending work but leaves the scope able to launch again.
 */
package landaZo.core

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import landaZo.core.android.ads.AdProvider
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.AdsRepository
import landaZo.core.data.utils.ErrorEventCreator
import landaZo.core.domain.model.AdConfig
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetUserUseCase
import landaZo.core.domain.usecase.MarkAsShownInterstitialForConversation
import landaZo.core.domain.usecase.SendErrorEventUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.inerfaces.SpotAdsManager
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.coroutine.DispatchersProvider
import landaZo.core.utils.logger.OWLogger

/**
 * The coroutine scope the SDK's ad work runs in (one per process).
 */
internal class LandaZoAdsScope @Inject constructor(
    private val adsRepository: AdsRepository,
    private val sendEventUseCase: SendEventUseCase,
    private val getConfigUseCase: GetConfigUseCase,
    private val sendErrorEventUseCase: SendErrorEventUseCase,
    private val markAsShownInterstitialForConversation: MarkAsShownInterstitialForConversation,
    private val errorEventCreator: ErrorEventCreator,
    private val adProvider: AdProvider,
    private val resourceProvider: ResourceProvider,
    private val getUserUseCase: GetUserUseCase
) : SpotAdsManager, CoroutineScope {

    private val dispatchers = DispatchersProvider()
    /**
     * Because this is a SupervisorJob, a failing launch does not cancel the scope or its other
     * launches.
     */
    private val job = SupervisorJob()
    /**
     * Main is the default, so code after withContext, such as onLoaded, runs on the main thread.
     */
    override val coroutineContext = dispatchers.main + job

    override fun loadConfiguration(postId: String, onLoaded: (AdConfig?) -> Unit) {
        launch {
            val adConfig = withContext(dispatchers.io) {
                // Only a Success result of the stored config counts; an error result gives a null
                // config here.
                val config = (getConfigUseCase.getExistConfig() as? LandaZoResponse.Success)?.data
                // A null config, a null init, or monetized false or null all skip the network call
                // and yield null.
                if (config?.init?.monetized != true) {
                    null
                } else {
                    when (val response = adsRepository.getAdConfigData(postId)) {
                        is LandaZoResponse.Success -> response.data
                        is LandaZoResponse.Error -> {
                            // A failed load is logged, not rethrown, and the caller just receives
                            // null.
                            OWLogger.e("Ad config not loaded", response.error)
                            null
                        }
                    }
                }
            }
            // This runs back on main after withContext returns.
            onLoaded(adConfig)
        }
    }

    override fun markInterstitialShown(postId: String) {
        markAsShownInterstitialForConversation.execute(postId)
    }

    override fun reportAdError(postId: String, errorCode: Int) {
        launch(dispatchers.io) {
            sendErrorEventUseCase.execute(
                postId,
                errorEventCreator.createNativeError(errorEventCreator.parseGoogleAdsError(errorCode))
            )
        }
    }

    override fun destroy() {
        // cancelChildren stops running launches but keeps the job active, so later calls on this
        // scope still start.
        job.cancelChildren()
    }
}
