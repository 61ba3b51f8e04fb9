/*
 * Snapshot of input text and cursor range handed to text-manipulation actions.
 */
package landaZo.common.conversation.comment

import kotlin.ranges.IntRange

data class OWManipulateTextModel(
    val text: String,
    val cursorRange: IntRange,
)
