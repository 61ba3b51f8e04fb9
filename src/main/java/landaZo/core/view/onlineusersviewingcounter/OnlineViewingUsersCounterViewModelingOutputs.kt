/*
 * Exposes the viewer count as a StateFlow for views to collect.
 */
package landaZo.core.view.onlineusersviewingcounter

import kotlinx.coroutines.flow.StateFlow

internal interface OnlineViewingUsersCounterViewModelingOutputs {
    val viewingCount: StateFlow<Int>
}
