/*
 * Exposes the SDK manager's button-only mode, read again on each access, and counts it as enabled
 * for every mode except DISABLE.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject
import landaZo.common.SpotButtonOnlyMode
import landaZo.core.LandaZoSdkManager

@Deprecated("pre-conversation style", ReplaceWith("PreConversationStyleUseCase"))
internal class ButtonOnlyModeUseCase @Inject constructor(
    private val sdkManager: LandaZoSdkManager,
) {
    val mode: SpotButtonOnlyMode
        get() = sdkManager.buttonOnlyMode

    fun isEnabled(): Boolean {
        return mode != SpotButtonOnlyMode.DISABLE
    }
}
