package landaZo.core

import android.app.Activity
import landaZo.core.LandaZoPermissionsManager.PermissionsRequestType

/**
 * Asks for and checks the runtime permissions the SDK screens need.
 */
interface OWPermissionsProvider {
    var requestCodes: MutableMap<PermissionsRequestType, Int>
    fun askPermissionsIfNeeded(activity: Activity, permissionsRequestType: PermissionsRequestType)
    fun showNonNativeAlert(activity: Activity, permissionsRequestType: PermissionsRequestType)
    fun isPermissionsGranted(activity: Activity, permissionsRequestType: PermissionsRequestType): Boolean
}
