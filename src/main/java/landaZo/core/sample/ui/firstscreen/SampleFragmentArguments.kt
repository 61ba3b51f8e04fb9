/*
 * Carries a post id and conversation options as screen arguments, written to a Parcel field by
 * field.
 */
package landaZo.core.sample.ui.firstscreen

import android.os.Parcel
import android.os.Parcelable
import landaZo.common.options.ConversationOptions
import landaZo.core.sample.ui.base.BaseArgs

data class SampleFragmentArguments(
    override val postId: String,
    override val conversationOptions: ConversationOptions
) : BaseArgs, Parcelable {

    /**
     * Reads in the order writeToParcel writes; each !! throws if its value reads back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(SampleFragmentArguments::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postId)
        parcel.writeParcelable(conversationOptions, flags)
    }

    /**
     * 0: the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, where Android's Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SampleFragmentArguments> = object : Parcelable.Creator<SampleFragmentArguments> {
            override fun createFromParcel(parcel: Parcel): SampleFragmentArguments {
                return SampleFragmentArguments(parcel)
            }

            override fun newArray(size: Int): Array<SampleFragmentArguments?> {
                return arrayOfNulls(size)
            }
        }
    }
}
