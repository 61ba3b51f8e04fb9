package landaZo.common.preconversation

import java.io.Serializable
import landaZo.common.conversation.OWCommunityGuidelinesStyle
import landaZo.common.conversation.OWCommunityQuestionsStyle

public sealed class OWPreConversationStyle : Serializable {

    public abstract val numberOfComments: Int

    public abstract val collapsableTextLineLimit: Int

    public abstract val preConversationSummaryStyle: OWPreConversationSummaryStyle

    public abstract val communityGuidelinesStyle: OWCommunityGuidelinesStyle

    public abstract val communityQuestionStyle: OWCommunityQuestionsStyle

    /**
     * Every subclass must supply its own text; the generated toString of Custom and of the data
     * objects satisfies this.
     */
    abstract override fun toString(): String

    /**
     * Numbers declared for internal use by the predefined styles.
     */
    private object InternalMetrics {
        const val numberOfCommentsForCompactStyle = 1
        const val collapsableTextLineLimit = 4
        const val collapsableTextLineLimitCompactMode = 2
    }

    /**
     * Numbers declared for predefined [OWPreConversationStyle] styles.
     */
    public object Metrics {
        /**
         * These are val rather than const because enum entries cannot be compile-time constants.
         */
        public val defaultCommunityGuidelinesStyle = OWCommunityGuidelinesStyle.Regular
        public val defaultCommunityQuestionsStyle = OWCommunityQuestionsStyle.Regular

        /**
         * This is the fallback count used by validate and the default for Regular and Custom.
         */
        public const val defaultRegularNumberOfComments = 2
        public const val minNumberOfComments = 1
        public const val maxNumberOfComments = 8
    }

    /**
     * Styling params used by the `OpenWeb` SDK only in pre-conversation mode. Provides all the possible params of that mode.
     *
     * Useful for any customizations in that mode.
     *
     * @param numberOfComments The number of comments to show in the pre-conversation. Default is 2.
     * @param collapsableTextLineLimit The maximum number of lines to show in the collapsable text. Default is 4.
     * @param preConversationSummaryStyle The style of the pre-conversation summary. Default is [OWPreConversationSummaryStyle.Regular].
     * @param communityGuidelinesStyle The style of the community guidelines. Default is [OWCommunityGuidelinesStyle.Regular].
     * @param communityQuestionStyle The style of the community questions. Default is [OWCommunityQuestionsStyle.Regular].
     */
    public data class Custom(
        override val numberOfComments: Int = Metrics.defaultRegularNumberOfComments,
        override val collapsableTextLineLimit: Int = InternalMetrics.collapsableTextLineLimit,
        override val preConversationSummaryStyle: OWPreConversationSummaryStyle = OWPreConversationSummaryStyle.Regular,
        override val communityGuidelinesStyle: OWCommunityGuidelinesStyle = Metrics.defaultCommunityGuidelinesStyle,
        override val communityQuestionStyle: OWCommunityQuestionsStyle = Metrics.defaultCommunityQuestionsStyle
    ) : OWPreConversationStyle()

    /**
     * Pre-defined `OpenWeb` style mode. Only the number of comments is configurable.
     */
    public data class Regular(
        override val numberOfComments: Int = Metrics.defaultRegularNumberOfComments
    ) : OWPreConversationStyle() {
        override val collapsableTextLineLimit: Int = InternalMetrics.collapsableTextLineLimit
        override val preConversationSummaryStyle: OWPreConversationSummaryStyle =
            OWPreConversationSummaryStyle.Regular
        override val communityGuidelinesStyle: OWCommunityGuidelinesStyle =
            Metrics.defaultCommunityGuidelinesStyle
        override val communityQuestionStyle: OWCommunityQuestionsStyle =
            Metrics.defaultCommunityQuestionsStyle

        /**
         * The count is left out of the text, so Regular(3) and Regular(5) both print "Regular",
         * yet they still differ under the generated equals.
         */
        override fun toString(): String = "Regular"
    }

    /**
     * Pre-defined `OpenWeb` style mode.
     * By default displays `0` comments, with the regular summary and the default
     * `communityQuestions` and `communityGuidelines` styles.
     */
    public data object CtaWithSummary : OWPreConversationStyle() {
        /**
         * A count of 0 is allowed here because validate returns non-Regular styles unchanged.
         */
        override val numberOfComments: Int = 0
        override val collapsableTextLineLimit: Int = InternalMetrics.collapsableTextLineLimit
        override val preConversationSummaryStyle: OWPreConversationSummaryStyle =
            OWPreConversationSummaryStyle.Regular
        override val communityGuidelinesStyle: OWCommunityGuidelinesStyle =
            Metrics.defaultCommunityGuidelinesStyle
        override val communityQuestionStyle: OWCommunityQuestionsStyle =
            Metrics.defaultCommunityQuestionsStyle
    }

    /**
     * Pre-defined `OpenWeb` style mode.
     * Displays `1` comment with a shorter collapsable text limit.
     * Applies compact style to `preConversationSummary`, `communityQuestions` and `communityGuidelines` components as well.
     */
    public data object Compact : OWPreConversationStyle() {
        /**
         * Compact shows 1 comment limited to 2 lines, against 4 lines for the other styles.
         */
        override val numberOfComments: Int = InternalMetrics.numberOfCommentsForCompactStyle
        override val collapsableTextLineLimit: Int =
            InternalMetrics.collapsableTextLineLimitCompactMode
        override val preConversationSummaryStyle: OWPreConversationSummaryStyle =
            OWPreConversationSummaryStyle.Compact
        override val communityGuidelinesStyle: OWCommunityGuidelinesStyle =
            OWCommunityGuidelinesStyle.Compact
        override val communityQuestionStyle: OWCommunityQuestionsStyle =
            OWCommunityQuestionsStyle.Compact
    }

    /**
     * Pre-defined `OpenWeb` style mode.
     * By default hides all the comments.
     * Hides `preConversationSummary`, `communityQuestions` and `communityGuidelines` components as well.
     */
    public data object CtaButtonOnly : OWPreConversationStyle() {
        /**
         * A count of 0 is allowed here because validate returns non-Regular styles unchanged.
         */
        override val numberOfComments: Int = 0
        override val collapsableTextLineLimit: Int = InternalMetrics.collapsableTextLineLimit
        override val preConversationSummaryStyle: OWPreConversationSummaryStyle =
            OWPreConversationSummaryStyle.None
        override val communityGuidelinesStyle: OWCommunityGuidelinesStyle =
            OWCommunityGuidelinesStyle.None
        override val communityQuestionStyle: OWCommunityQuestionsStyle =
            OWCommunityQuestionsStyle.None
    }

    /**
     * Normalizes the comments count of a [Regular] style to match minimum/maximum
     * value set constraints, falling back to the default [Regular] when out of range.
     */
    public fun validate(): OWPreConversationStyle = if (this is Regular) {
        // Only Regular is range-checked. Custom keeps any count, and CtaWithSummary and
        // CtaButtonOnly keep 0 even though it is below minNumberOfComments.
        when (numberOfComments) {
            in Metrics.minNumberOfComments..Metrics.maxNumberOfComments -> {
                this
            }

            else -> {
                // Out-of-range counts fall back to the default of 2 and are not clamped to the
                // nearest bound. Regular(0) and Regular(12) both become Regular(2), while
                // Regular(8) is kept.
                Regular()
            }
        }
    } else {
        this
    }
}
