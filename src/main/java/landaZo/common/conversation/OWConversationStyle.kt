/*
 * Groups the guidelines style, questions style and spacing of the conversation screen. Regular and
 * Compact fix all three parts to their like-named values, and readResolve keeps each a single
 * instance after deserialization. Custom accepts any mix, with each part defaulting to Regular, so
 * Custom() has Regular's parts but is not equal to Regular.
 */
package landaZo.common.conversation

import java.io.Serializable

sealed class OWConversationStyle : Serializable {
    abstract val communityGuidelinesStyle: OWCommunityGuidelinesStyle
    abstract val communityQuestionsStyle: OWCommunityQuestionsStyle
    abstract val spacing: OWConversationSpacing

    data object Regular : OWConversationStyle() {
        override val communityGuidelinesStyle = OWCommunityGuidelinesStyle.Regular
        override val communityQuestionsStyle = OWCommunityQuestionsStyle.Regular
        override val spacing: OWConversationSpacing = OWConversationSpacing.Regular

        @Suppress("unused")
        private fun readResolve(): Any = Regular
    }

    data object Compact : OWConversationStyle() {
        override val communityGuidelinesStyle = OWCommunityGuidelinesStyle.Compact
        override val communityQuestionsStyle = OWCommunityQuestionsStyle.Compact
        override val spacing: OWConversationSpacing = OWConversationSpacing.Compact

        @Suppress("unused")
        private fun readResolve(): Any = Compact
    }

    /**
     * For example, Custom(spacing = OWConversationSpacing.Compact) keeps regular guidelines and
     * questions with compact spacing.
     */
    data class Custom(
        override val communityGuidelinesStyle: OWCommunityGuidelinesStyle = OWCommunityGuidelinesStyle.Regular,
        override val communityQuestionsStyle: OWCommunityQuestionsStyle = OWCommunityQuestionsStyle.Regular,
        override val spacing: OWConversationSpacing = OWConversationSpacing.Regular
    ) : OWConversationStyle()
}
