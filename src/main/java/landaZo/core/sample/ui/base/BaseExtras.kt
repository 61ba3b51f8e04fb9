/*
 * Value holder wrapping conversation options, with data-class equality and copy.
 */
package landaZo.core.sample.ui.base

import landaZo.common.options.ConversationOptions

data class BaseExtras(val conversationOptions: ConversationOptions)
