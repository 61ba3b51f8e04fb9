/*
 * Declares the suspending call that feeds a new viewer model in.
 */
package landaZo.core.view.onlineusersviewingcounter

import landaZo.core.domain.model.OnlineViewingUsers

internal interface OnlineViewingUsersCounterViewModelingInputs {
    suspend fun configureModel(model: OnlineViewingUsers)
}
