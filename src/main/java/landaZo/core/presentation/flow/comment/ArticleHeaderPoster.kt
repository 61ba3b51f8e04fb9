/*
 * Pushes each header info, null included, into the held MediatorLiveData.
 */
package landaZo.core.presentation.flow.comment

import androidx.lifecycle.MediatorLiveData
import landaZo.core.data.remote.model.CreateCommentInfo

/**
 * Posts the article header info.
 */
internal class ArticleHeaderPoster(
    private val data: MediatorLiveData<CreateCommentInfo>,
) : (CreateCommentInfo?) -> Unit {
    override fun invoke(info: CreateCommentInfo?) {
        // postValue hands the value to the main thread asynchronously.
        data.postValue(info)
    }
}
