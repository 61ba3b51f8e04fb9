/*
 * A comments-service user that is both compared for display and passed between Android components
 * as a Parcelable. equalsContent checks only a subset of fields, so a change to userName, the role
 * flags or ssoData alone does not count as a visible change. writeToParcel and CREATOR walk the
 * same fixed sequence, and the private helpers in the companion turn nullable flags into ints and
 * back.
 */
package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A user of the comments service. [ssoPrimaryKey], [online] and [isMuted] change locally
 * (SSO login, realtime presence, muting).
 */
data class User(
    val id: String?,
    val userName: String? = null,
    val displayName: String? = null,
    val imageId: String? = null,
    val registered: Boolean = false,
    var online: Boolean? = false,
    var isMuted: Boolean = false,
    val isAdmin: Boolean = false,
    val isModerator: Boolean = false,
    val isCommunityModerator: Boolean = false,
    val isJournalist: Boolean = false,
    val isStaff: Boolean = false,
    val ssoData: SsoData? = null,
    var ssoPrimaryKey: String? = null
) : Parcelable {

    /**
     * Same shown content: the fields a comment row displays.
     */
    fun equalsContent(other: User?): Boolean =
        other != null && id == other.id && displayName == other.displayName && imageId == other.imageId &&
            online == other.online && isMuted == other.isMuted && registered == other.registered

    override fun describeContents(): Int = 0

    /**
     * Written in constructor order; nullable booleans as -1/0/1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(userName)
        dest.writeString(displayName)
        dest.writeString(imageId)
        // Non-null flags go out as 0 or 1; the reader treats any non-zero int as true.
        dest.writeInt(if (registered) 1 else 0)
        // online is nullable, so it uses the -1/0/1 helper to keep null distinct from false.
        dest.writeInt(online.toParcelInt())
        dest.writeInt(if (isMuted) 1 else 0)
        dest.writeInt(if (isAdmin) 1 else 0)
        dest.writeInt(if (isModerator) 1 else 0)
        dest.writeInt(if (isCommunityModerator) 1 else 0)
        dest.writeInt(if (isJournalist) 1 else 0)
        dest.writeInt(if (isStaff) 1 else 0)
        // Only isSubscriber of ssoData is kept: both ssoData = null and SsoData(null) write -1 and
        // read back as ssoData = null, while SsoData(true) writes 1 and reads back as
        // SsoData(true).
        dest.writeInt(ssoData?.isSubscriber.toParcelInt())
        dest.writeString(ssoPrimaryKey)
    }

    companion object {
        private fun Boolean?.toParcelInt() = when (this) { null -> -1; true -> 1; false -> 0 }
        /**
         * Any value other than -1 and 0 reads as true, matching the non-zero reading of the plain
         * flags.
         */
        private fun Int.fromParcelInt(): Boolean? = when (this) { -1 -> null; 0 -> false; else -> true }

        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            // Each read must match the write at the same position; reordering either side shifts
            // every later field.
            override fun createFromParcel(parcel: Parcel) = User(
                id = parcel.readString(),
                userName = parcel.readString(),
                displayName = parcel.readString(),
                imageId = parcel.readString(),
                registered = parcel.readInt() != 0,
                online = parcel.readInt().fromParcelInt(),
                isMuted = parcel.readInt() != 0,
                isAdmin = parcel.readInt() != 0,
                isModerator = parcel.readInt() != 0,
                isCommunityModerator = parcel.readInt() != 0,
                isJournalist = parcel.readInt() != 0,
                isStaff = parcel.readInt() != 0,
                ssoData = parcel.readInt().fromParcelInt()?.let { SsoData(it) },
                ssoPrimaryKey = parcel.readString()
            )

            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}

/**
 * What the host's SSO says of the user.
 */
data class SsoData(val isSubscriber: Boolean? = null)
