package landaZo.core.presentation.flow.preconversation

import landaZo.common.preconversation.OWPreConversationStyle

/**
 * Both CTA styles count as button-only; every other style returns false.
 */
internal fun OWPreConversationStyle.isButtonOnlyModeEnabled(): Boolean =
    this is OWPreConversationStyle.CtaWithSummary ||
        this is OWPreConversationStyle.CtaButtonOnly
