/*
 * Copies non-null comment-labels configs into the held MediatorLiveData, and keeps the last value
 * in place when null arrives.
 */
package landaZo.core.presentation.flow.comment

import androidx.lifecycle.MediatorLiveData
import landaZo.core.domain.model.CommentLabelsConfig

/**
 * Emits the resolved comment-labels config (if available).
 */
internal class CommentLabelsConfigSetter(
    private val data: MediatorLiveData<CommentLabelsConfig>,
) : (CommentLabelsConfig?) -> Unit {
    override fun invoke(config: CommentLabelsConfig?) {
        // setValue needs the main thread, unlike postValue.
        if (config != null) data.value = config
    }
}
