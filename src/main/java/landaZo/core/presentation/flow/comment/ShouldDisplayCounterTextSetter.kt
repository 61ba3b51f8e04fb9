package landaZo.core.presentation.flow.comment

import androidx.lifecycle.MediatorLiveData

/**
 * Posts whether the comment counter text should be displayed (i.e. a max length is set).
 */
internal class ShouldDisplayCounterTextSetter(
    private val data: MediatorLiveData<Boolean>,
) : (Int?) -> Unit {
    override fun invoke(maxCount: Int?) {
        // Any non-null limit, including zero, counts as set and shows the counter.
        data.postValue(maxCount != null)
    }
}
