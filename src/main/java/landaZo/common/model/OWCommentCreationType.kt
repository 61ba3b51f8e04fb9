/*
 * Three ways of creating a comment; replies and edits carry their target's info.
 */
package landaZo.common.model

sealed class OWCommentCreationType {
    data object Comment : OWCommentCreationType()
    data class ReplyTo(val info: ReplyCommentInfo) : OWCommentCreationType()
    data class Edit(val info: EditCommentInfo) : OWCommentCreationType()
}
