package landaZo.core.domain.appenum

import android.os.Parcel
import android.os.Parcelable
import landaZo.core.data.remote.model.OWConversationSortOption

/**
 * A conversation filter tab, or a placeholder chip shown while the tabs load.
 */
sealed class Tab : Parcelable {

    /**
     * [label] is the shown text; it is set again once translations and counts are known.
     */
    data class ConversationFilter(
        val id: String,
        var label: String,
        val count: Int = 0,
        val type: FilterTabType = FilterTabType.All,
        val sortOptions: List<OWConversationSortOption>? = null
    ) : Tab() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(label)
            dest.writeInt(count)
            dest.writeParcelable(type, flags)
            // -1 marks a null list, else the count and each option's name.
            dest.writeInt(sortOptions?.size ?: -1)
            sortOptions?.forEach { dest.writeString(it.name) }
        }

        companion object {
            /**
             * The "all" tab every conversation starts on, sortable by every option.
             */
            val DEFAULT_TAB = ConversationFilter("all", "", 0, FilterTabType.All, OWConversationSortOption.values().toList())

            @JvmField
            val CREATOR: Parcelable.Creator<ConversationFilter> = object : Parcelable.Creator<ConversationFilter> {
                override fun createFromParcel(parcel: Parcel) = ConversationFilter(
                    id = parcel.readString()!!,
                    label = parcel.readString().orEmpty(),
                    count = parcel.readInt(),
                    type = parcel.readParcelable(FilterTabType::class.java.classLoader) ?: FilterTabType.All,
                    sortOptions = parcel.readInt().let { size ->
                        if (size < 0) null else List(size) { OWConversationSortOption.valueOf(parcel.readString()!!) }
                    }
                )

                override fun newArray(size: Int): Array<ConversationFilter?> = arrayOfNulls(size)
            }
        }
    }

    data object Loading : Tab() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit

        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel) = Loading
            override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
        }
    }
}
