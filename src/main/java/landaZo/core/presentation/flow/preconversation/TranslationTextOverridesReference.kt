package landaZo.core.presentation.flow.preconversation

import kotlin.jvm.internal.Lambda
import landaZo.core.domain.model.TranslationTextOverrides

/**
 * Arity 0 because it reads the property getter of the receiver.
 */
internal class TranslationTextOverridesReference(private val receiver: Any) : Lambda<Map<TranslationTextOverrides, String>>(0),
    () -> Map<TranslationTextOverrides, String> {
    override fun invoke(): Map<TranslationTextOverrides, String> {
        return (this.receiver as
            PreConversationVMOutputsContract
        ).translationTextOverrides
    }
}
