/*
 * Bound zero-argument function reference to the outputs contract's translationTextOverrides
 * getter.
 */
package landaZo.core.presentation.flow.preconversation

import kotlin.jvm.internal.FunctionReferenceImpl
import landaZo.core.domain.model.TranslationTextOverrides

internal class TranslationTextOverridesReference(boundReceiver: Any) : FunctionReferenceImpl(
    0,
    boundReceiver,
    PreConversationVMOutputsContract::class.java,
    "getTranslationTextOverrides",
    "getTranslationTextOverrides()Ljava/util/Map;",
    0
),
    () -> Any? {
    /**
     * Returns the receiver's map from TranslationTextOverrides keys to strings; a receiver that is
     * not the outputs contract throws on cast.
     */
    override fun invoke(): Map<TranslationTextOverrides, String> {
        return (this.receiver as
            PreConversationVMOutputsContract
        ).translationTextOverrides
    }
}
