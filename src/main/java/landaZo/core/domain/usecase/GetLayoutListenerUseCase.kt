/*
 * Hands back the SDK manager's layout listener unchanged.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.LandaZoSdkManager

class GetLayoutListenerUseCase @Inject constructor(private val sdkManager: LandaZoSdkManager) {
    fun execute() = sdkManager.getLayoutListener()
}
