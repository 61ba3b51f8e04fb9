/*
 * Parcelable argument contract exposing a post id and conversation options.
 */
package landaZo.core.sample.ui.base

import android.os.Parcelable
import landaZo.common.options.ConversationOptions

interface BaseArgs : Parcelable {
    val postId: String
    val conversationOptions: ConversationOptions
}
