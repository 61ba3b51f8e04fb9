/*
 * Turns a flat list of comment view models into display order. initCommentUIData links each
 * comment to its direct replies. getModifiedUIComments then walks that tree depth-first from the
 * shallowest comments and inserts a view-more-replies row wherever fewer replies are shown than
 * exist. Run them in that order, because the walk reads the replies lists that the first pass
 * assigns.
 */
package landaZo.core.presentation.flow.conversation

import landaZo.core.domain.model.Comment
import landaZo.core.domain.viewmodels.CommentViewModel

internal object ConversationUIHelper {
  fun initCommentUIData(
    commentVMs: List<CommentViewModel>
  ) {
    val comments = commentVMs.map { it.comment }
    for (comment in comments) {
      // Create replies list per comment
      val replies = comments.filter { it.id != it.parentId && it.parentId == comment.id }
      comment.replies = replies
      // Only replies not marked hidden count as shown.
      comment.repliesShownAmount = replies.count { !it.isHide }
    }
  }

  fun getModifiedUIComments(
    commentVMs: List<CommentViewModel>
  ): List<CommentViewModel> {
    if (commentVMs.isEmpty()) return commentVMs
    val config = commentVMs.firstOrNull()?.config
    val comments = commentVMs.map { it.comment }
    // Roots are the comments at the smallest depth present, so a list whose shallowest depth is 2
    // treats the depth-2 comments as roots.
    val maxDepth = comments.minOfOrNull { it.depth } ?: 0
    val rootComments = comments.filter { it.depth == maxDepth }.flatMap { addRepliesRecursively(it) }
    return rootComments.map { CommentViewModel(it, config) }
  }

  @Suppress("NestedBlockDepth")
  private fun addRepliesRecursively(comment: Comment): List<Comment> {
    val result = mutableListOf<Comment>()
    result.add(comment) // Add the comment to the result list

    if (!comment.areRepliesHidden()) {
      // Recursively add replies of the comment
      for (reply in comment.replies) {
        result.addAll(addRepliesRecursively(reply))
      }

      // if comment has more replies, add the Show More Replies item
      if (comment.repliesShownAmount < comment.repliesCount) {
        result.add(createViewMoreRepliesItem(comment))
      }
    }

    return result
  }

  /**
   * The placeholder sits one level below its comment and copies its paging fields, such as offset
   * and shown amount, so a later load can continue from there.
   */
  private fun createViewMoreRepliesItem(comment: Comment) =
    Comment(id = comment.viewMoreRepliesId).apply {
      this.isViewMoreRepliesType = true
      this.depth = comment.depth + 1
      this.repliesIds = comment.repliesIds
      this.repliesCount = comment.repliesCount
      this.parentId = comment.id
      this.repliesShownAmount = comment.repliesShownAmount
      this.offset = comment.offset
      this.parent = comment
    }
}
