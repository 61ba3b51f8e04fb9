/*
 * Function object that posts a nullable comment count into a MediatorLiveData from any thread.
 */
package landaZo.core.presentation.flow.conversation

import androidx.lifecycle.MediatorLiveData

internal class CommentCountPoster(
    private val liveData: MediatorLiveData<Int>,
) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        liveData.postValue(count)
    }
}
