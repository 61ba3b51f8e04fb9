/*
 * Packs the report-reasons arguments into an Android Parcel and rebuilds them from one.
 * writeToParcel and the private constructor must handle the fields in the same order, and CREATOR
 * calls that constructor when the system restores the object.
 */
package landaZo.core.presentation.flow.reportreasons.extras

import android.os.Parcel
import android.os.Parcelable
import landaZo.common.options.ConversationOptions
import landaZo.core.presentation.flow.reportreasons.models.ReportReason
import landaZo.core.presentation.flow.reportreasons.state.ReportScreenState
import landaZo.core.sample.ui.base.BaseArgs

internal data class ReportReasonsArgs(
    override val postId: String,
    override val conversationOptions: ConversationOptions,
    val reportScreenState: ReportScreenState,
    val messageId: String,
    val parentId: String?,
    val isThread: Boolean,
    val reportReasons: List<ReportReason>? = null
) : BaseArgs {
    /**
     * Reads fields in write order; the non-null assertions mean postId, the options, the state
     * name and messageId must have been written non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(ReportReasonsArgs::class.java.classLoader)!!,
        ReportScreenState.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<ReportReason>(size).apply {
                for (i in 0 until size) {
                    add(ReportReason.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postId)
        parcel.writeParcelable(conversationOptions, flags)
        // Stored by enum name, so renaming a constant makes valueOf throw on a parcel holding the
        // old name.
        parcel.writeString(reportScreenState.name)
        parcel.writeString(messageId)
        parcel.writeString(parentId)
        parcel.writeInt(if (isThread) 1 else 0)
        // Flag, count, then items: two reasons write 1, 2 and each reason's fields; null writes
        // only 0, so null and an empty list stay distinct.
        if (reportReasons != null) {
            parcel.writeInt(1)
            parcel.writeInt(reportReasons.size)
            for (reason in reportReasons) {
                reason.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportReasonsArgs> {
            override fun createFromParcel(parcel: Parcel) = ReportReasonsArgs(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ReportReasonsArgs>(size)
        }
    }
}
