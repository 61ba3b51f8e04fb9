/*
 * Domain failures as plain exception types, each fixing its own message; ids given to the
 * constructors are only formatted into that text, so a null id prints as "null".
 */
package landaZo.core.domain.exceptions

import java.io.IOException

class CachedConversationNotFoundException(conversationId: String?) :
    Exception("No cached conversation for $conversationId")

class CommentNotFoundException(commentId: String?, conversationId: String?) :
    Exception("Comment $commentId not found in conversation $conversationId")

class CommentTypeNotSupprotedException(msg: String?) : Exception(msg)

class ContentTypeNotSupportedException(msg: String?) : Exception(msg)

class EmptyUserException : Exception("SSO returned no user")

class GuestUserCannotPostCommentException : Exception("Guest users cannot post comments without a login delegate")

/**
 * Extends IOException rather than Exception, so code that catches IOException around network calls
 * also catches this one.
 */
class NoInternetConnectionIOException : IOException("No internet connection")

class NoSuchLoginFlowException : Exception("No login flow for this configuration")

class SdkDisabledException : Exception("The SDK is disabled for this spot")

class SdkNotInitializedException :
    Exception("The SDK is not initialized: call LandaZo.init() before other SDK methods")
