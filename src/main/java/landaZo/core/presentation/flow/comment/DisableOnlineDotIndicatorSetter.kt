package landaZo.core.presentation.flow.comment

import androidx.lifecycle.MediatorLiveData
import landaZo.core.domain.model.config.Config

/**
 * Updates the "disable online dot indicator" flag from the conversation configuration.
 */
internal class DisableOnlineDotIndicatorSetter(
    private val data: MediatorLiveData<Boolean>,
) : (Config) -> Unit {
    override fun invoke(config: Config) {
        // Direct value assignment must run on the main thread; a missing conversation config gives
        // false.
        data.value = config.conversationConfig?.disableOnlineDotIndicator ?: false
    }
}
