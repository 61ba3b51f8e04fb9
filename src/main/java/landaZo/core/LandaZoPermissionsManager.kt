/*
 * Checks, requests and explains runtime permissions grouped by request type. Each
 * PermissionsRequestType pairs the Android permissions it needs with the text shown when they are
 * missing. askPermissionsIfNeeded uses isPermissionsGranted and only then calls ActivityCompat
 * with the request code taken from requestCodes; the outcome arrives later in the activity's
 * permission result callback, not here. showNonNativeAlert is a separate path that offers the user
 * the app's system settings page. One shared instance is handed out through the companion.
 */
package landaZo.core

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import landaZo.core.domain.model.ConversationDialogData
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.showAlertDialog

class LandaZoPermissionsManager private constructor(val resourceProvider: ResourceProvider) : OWPermissionsProvider {

    /**
     * Request codes are looked up by type when requesting; a type with no entry is requested with
     * -1.
     */
    override var requestCodes: MutableMap<PermissionsRequestType, Int> = hashMapOf(
        PermissionsRequestType.CREATE_COMMENT_CAMERA to 1
    )

    override fun askPermissionsIfNeeded(
        activity: Activity,
        permissionsRequestType: PermissionsRequestType
    ) {
        if (!isPermissionsGranted(activity, permissionsRequestType)) {
            requestPermissions(activity, permissionsRequestType)
        }
    }

    override fun showNonNativeAlert(
        activity: Activity,
        permissionsRequestType: PermissionsRequestType
    ) {
        val context: Context = activity
        // The message comes from the type's alertTextId, so each request type supplies its own
        // explanation while the buttons stay the same.
        context.showAlertDialog(
            ConversationDialogData(
                message = resourceProvider.getString(permissionsRequestType.alertTextId),
                positiveButtonText = resourceProvider.getString(R.string.landazo_core_no_permissions_alert_setting_btn),
                onPositiveButtonClick = {
                    // Opens the app's system settings so the user can grant the permission
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                    context.startActivity(intent)
                },
                negativeButtonText = resourceProvider.getString(R.string.landazo_core_cancel)
            )
        )
    }

    private fun requestPermissions(activity: Activity, requestType: PermissionsRequestType) {
        ActivityCompat.requestPermissions(
            activity,
            requestType.neededPermissions,
            requestCodes[requestType] ?: -1
        )
    }

    override fun isPermissionsGranted(activity: Activity, permissionsRequestType: PermissionsRequestType): Boolean {
        // Every listed permission must be granted; with an empty permission array all returns
        // true, so nothing would be requested.
        return permissionsRequestType.neededPermissions.all {
            PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(activity, it)
        }
    }

    /**
     * Each entry couples the permissions it asks for with the string resource used by
     * showNonNativeAlert.
     */
    enum class PermissionsRequestType(
        val neededPermissions: Array<out String>,
        @StringRes val alertTextId: Int
    ) {
        CREATE_COMMENT_CAMERA(
            arrayOf(Manifest.permission.CAMERA),
            R.string.landazo_core_no_permissions_alert_text
        )
    }

    companion object {
        @Volatile
        private var sInstance: LandaZoPermissionsManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(resourceProvider: ResourceProvider): OWPermissionsProvider {
            return sInstance ?: LandaZoPermissionsManager(resourceProvider).also { sInstance = it }
        }
    }
}
