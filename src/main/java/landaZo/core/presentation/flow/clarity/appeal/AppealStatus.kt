package landaZo.core.presentation.flow.clarity.appeal

import android.view.Gravity
import landaZo.core.R

/**
 * The appeal section of the clarity screen of a rejected comment: its text and icon per state.
 */
internal sealed class AppealStatus(val descriptionRes: Int?, val iconSettings: IconSettings?) {
    class IconSettings(val iconRes: Int?, val iconGravity: Int?)

    object None : AppealStatus(null, null)

    object Loading : AppealStatus(null, null)

    object Available : AppealStatus(R.string.landazo_core_appeal_status_available, null)

    object InternetError : AppealStatus(
        R.string.landazo_core_appeal_status_internet_error,
        IconSettings(R.drawable.landazo_core_ic_rejected, Gravity.TOP)
    )

    object AlreadyAppealed : AppealStatus(
        R.string.landazo_core_appeal_status_already_appealed,
        IconSettings(R.drawable.landazo_core_ic_approved, Gravity.CENTER_VERTICAL)
    )
}
