/*
 * Lists the summary styles that the pre-conversation style presets choose from.
 */
package landaZo.common.preconversation

// UI-Related Enums
public enum class OWPreConversationSummaryStyle {
    /**
     * CtaButtonOnly uses None, Compact uses Compact, and the other styles default to Regular.
     */
    None, Regular, Compact
}
