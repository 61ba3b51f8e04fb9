/*
 * Forwards a view action and the view it came from to the SDK manager's view action callback, with
 * no filtering or mapping in between.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.common.SPViewActionCallbackType
import landaZo.common.SPViewSourceType
import landaZo.core.LandaZoSdkManager

class ViewActionCallbackUseCase @Inject constructor(private val sdkManager: LandaZoSdkManager) {

    fun notify(viewActionType: SPViewActionCallbackType , source: SPViewSourceType){
        sdkManager.callViewActionCallback(viewActionType, source)
    }
}
