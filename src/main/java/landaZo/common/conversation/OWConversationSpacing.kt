/*
 * Regular and Compact are single objects whose readResolve returns that same object, so each stays
 * one instance after deserialization. Custom's belowCommunityQuestions defaults to
 * belowCommunityGuidelines, so Custom(8, 12) gives 12 for both.
 */
package landaZo.common.conversation

import java.io.Serializable

/**
 * Spacing of the conversation screen; the custom values are in dp.
 */
sealed class OWConversationSpacing : Serializable {
    data object Regular : OWConversationSpacing() {
        @Suppress("unused")
        private fun readResolve(): Any = Regular
    }

    data object Compact : OWConversationSpacing() {
        @Suppress("unused")
        private fun readResolve(): Any = Compact
    }

    data class Custom(
        val betweenComments: Int,
        val belowCommunityGuidelines: Int,
        val belowCommunityQuestions: Int = belowCommunityGuidelines
    ) : OWConversationSpacing()
}
