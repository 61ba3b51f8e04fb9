/*
 * String aliases that name the ids passed through the SDK.
 */
package landaZo.core

typealias SpotId = String
typealias ConversationId = String
typealias CommentId = String
typealias PostId = String
