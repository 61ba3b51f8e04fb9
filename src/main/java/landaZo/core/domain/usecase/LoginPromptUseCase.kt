/*
 * Asks the SDK manager whether guests should see a login prompt and returns that answer directly.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.LandaZoSdkManager

internal class LoginPromptUseCase @Inject constructor(
    private val sdkManager: LandaZoSdkManager
) {
    fun shouldDisplayLoginPromptForGuests(): Boolean {
        return sdkManager.shouldDisplayLoginPromptForGuests()
    }
}
