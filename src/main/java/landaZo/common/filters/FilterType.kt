/*
 * Models a closed set of list filters, each with a string id and an optional display text, and
 * lets any of them travel through an Android Parcel. Every subclass except Other fixes its id in
 * its superclass call, so only customText goes into the parcel, and the id comes back because the
 * CREATOR rebuilds that same subclass. Other writes its caller-given id first and its text second,
 * and its CREATOR reads them back in that order. Because the subclasses are data classes, equality
 * and hashing use only their constructor fields and their class.
 */
package landaZo.common.filters

import android.os.Parcel
import android.os.Parcelable

/**
 * text is null unless a caller passed customText, so null means no custom text was given.
 */
sealed class FilterType(val id: String, val text: String? = null) : Parcelable {

    /**
     * All(null) and All("Everything") share id "all" but are unequal as data objects, because
     * equality compares customText.
     */
    data class All(val customText: String? = null) : FilterType("all", customText) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<All> {
                override fun createFromParcel(parcel: Parcel) : All {
                    // Reads exactly the one string that writeToParcel wrote; a null customText
                    // comes back as null, so All() round-trips to All().
                    return All(parcel.readString())
                }

                // arrayOfNulls gives the typed nullable array that Parcel fills when it unpacks an
                // array of these objects.
                override fun newArray(size: Int): Array<All?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // flags is ignored; only the text is stored because the id "all" is implied by the
            // class.
            out.writeString(customText)
        }

        override fun describeContents(): Int {
            // 0 declares that the parcelled form holds no file descriptors.
            return 0
        }
    }

    data class Popular(val customText: String? = null) : FilterType("popular", customText) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Popular> {
                override fun createFromParcel(parcel: Parcel) : Popular {
                    return Popular(parcel.readString())
                }

                override fun newArray(size: Int): Array<Popular?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Example: Popular("Top") writes just "Top"; the Popular CREATOR rebuilds
            // Popular("Top"), whose id is again "popular".
            out.writeString(customText)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Same one-string parcel layout as All, differing only in the fixed id "most_discussed".
     */
    data class MostDiscussed(val customText: String? = null) : FilterType("most_discussed", customText) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MostDiscussed> {
                override fun createFromParcel(parcel: Parcel) : MostDiscussed {
                    return MostDiscussed(parcel.readString())
                }

                override fun newArray(size: Int): Array<MostDiscussed?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(customText)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class AllNewest(val customText: String? = null) : FilterType("all_newest", customText) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AllNewest> {
                override fun createFromParcel(parcel: Parcel) : AllNewest {
                    return AllNewest(parcel.readString())
                }

                override fun newArray(size: Int): Array<AllNewest?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(customText)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class AllOldest(val customText: String? = null) : FilterType("all_oldest", customText) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AllOldest> {
                override fun createFromParcel(parcel: Parcel) : AllOldest {
                    return AllOldest(parcel.readString())
                }

                override fun newArray(size: Int): Array<AllOldest?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(customText)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class MyComments(val customText: String? = null) : FilterType("my_comments", customText) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MyComments> {
                override fun createFromParcel(parcel: Parcel) : MyComments {
                    return MyComments(parcel.readString())
                }

                override fun newArray(size: Int): Array<MyComments?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(customText)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class Controversial(val customText: String? = null) : FilterType("controversial", customText) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Controversial> {
                override fun createFromParcel(parcel: Parcel) : Controversial {
                    return Controversial(parcel.readString())
                }

                override fun newArray(size: Int): Array<Controversial?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(customText)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    data class Featured(val customText: String? = null) : FilterType("featured", customText) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Featured> {
                override fun createFromParcel(parcel: Parcel) : Featured {
                    return Featured(parcel.readString())
                }

                override fun newArray(size: Int): Array<Featured?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(customText)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * Other takes its id from the caller, so any string is accepted, even a built-in one;
     * Other("popular") still differs from Popular() because data class equality also checks the
     * class.
     */
    data class Other(val customId: String, val customText: String? = null) : FilterType(customId, customText) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Other> {
                override fun createFromParcel(parcel: Parcel) : Other {
                    // The first read must be non-null because customId is non-null; the !! throws
                    // NullPointerException if the parcel holds a null there instead of a string
                    // written by writeToParcel below.
                    return Other(parcel.readString()!!, parcel.readString())
                }

                override fun newArray(size: Int): Array<Other?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Write order, id then text, must match the read order in createFromParcel; swapping
            // either side would rebuild Other with id and text exchanged.
            out.writeString(customId)
            out.writeString(customText)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
