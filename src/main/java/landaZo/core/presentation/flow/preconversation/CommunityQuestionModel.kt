/*
 * Pairs a nullable community question text with its community-questions style, compared by value.
 */
package landaZo.core.presentation.flow.preconversation

import landaZo.common.conversation.OWCommunityQuestionsStyle

data class CommunityQuestionModel(
    val communityQuestion: String?,
    val questionsStyle: OWCommunityQuestionsStyle
)
