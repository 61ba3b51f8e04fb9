package landaZo.common.conversation.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Provider of accessory views for comment creation
 */
interface OWAccessoryViewProvider {

    /**
     * May return null, so callers must handle having no view for the given type.
     */
    fun provideView(
        viewType: OWAccessoryViewType,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View?
}
