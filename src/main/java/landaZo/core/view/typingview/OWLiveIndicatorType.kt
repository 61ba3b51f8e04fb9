package landaZo.core.view.typingview

/**
 * What the live indicator of a conversation shows: nothing, users typing, new comments, or both.
 */
sealed class OWLiveIndicatorType {
    object None : OWLiveIndicatorType()

    data class Typing(val count: Int) : OWLiveIndicatorType()

    data class NewComments(val count: Int) : OWLiveIndicatorType()

    data class All(val typingCount: Int, val newCommentsCount: Int) : OWLiveIndicatorType()
}
