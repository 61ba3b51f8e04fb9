/*
 * Refreshes the held Giphy provider LiveData from the use case each time a config arrives. The
 * config value itself is never read, so it only acts as a trigger.
 */
package landaZo.core.presentation.flow.comment

import androidx.lifecycle.MediatorLiveData
import landaZo.common.gif.SpotGiphyProvider
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.usecase.GetGiphyProviderUseCase

/**
 * Re-resolves the Giphy provider whenever the configuration changes.
 */
internal class GiphyProviderUpdater(
    private val data: MediatorLiveData<SpotGiphyProvider>,
    private val getGiphyProviderUseCase: GetGiphyProviderUseCase,
) : (Config?) -> Unit {
    override fun invoke(config: Config?) {
        data.value = getGiphyProviderUseCase.execute()
    }
}
