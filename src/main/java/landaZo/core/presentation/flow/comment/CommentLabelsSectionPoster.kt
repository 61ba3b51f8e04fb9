/*
 * Posts the article section from the conversation options, or "default" when the options or their
 * section are null.
 */
package landaZo.core.presentation.flow.comment

import androidx.lifecycle.MediatorLiveData
import landaZo.common.options.ConversationOptions

/**
 * Maps [ConversationOptions] to the comment-label article section (defaulting to "default").
 */
internal class CommentLabelsSectionPoster(
    private val data: MediatorLiveData<String>,
) : (ConversationOptions?) -> Unit {
    override fun invoke(options: ConversationOptions?) {
        // The ?. operator makes null options behave like a missing section.
        val articleSection = options?.articleSection
        if (articleSection != null) {
            data.postValue(articleSection)
        } else {
            data.postValue("default")
        }
    }
}
