package landaZo.core.presentation.flow.comment

import androidx.lifecycle.MediatorLiveData
import landaZo.core.domain.model.config.Config

/**
 * Posts the max comment text length from configuration when the comment counter is enabled.
 */
internal class MaxCommentTextLengthSetter(
    private val data: MediatorLiveData<Int>,
) : (Config) -> Unit {
    override fun invoke(config: Config) {
        // With no mobile SDK config or the counter off, nothing is posted and the previous limit
        // remains.
        config.mobileSdk?.run {
            if (shouldShowCommentCounter) data.postValue(commentCounterCharactersLimit)
        }
    }
}
