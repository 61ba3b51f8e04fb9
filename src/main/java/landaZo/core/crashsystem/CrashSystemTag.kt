/*
 * Defines the tags attached to crash reports. Each one pairs a fixed key from toTagName with a
 * string value, and the manager forwards both to the active system's setTag. For example,
 * SpotId("abc") becomes the tag "ow_spot_id" = "abc". Tags that describe the device read their
 * defaults from android.os.Build when the tag is constructed. The build tags default to fixed
 * strings. Because they are data classes, two tags with the same value are equal.
 */
package landaZo.core.crashsystem

import android.os.Build

/**
 * Sealed Interface for all tags used for crash systems
 */
internal sealed interface CrashSystemTag {
    val value: String

    fun toTagName(): String

    data class Platform(override val value: String) : CrashSystemTag {
        override fun toTagName(): String = "ow_platform"
    }

    data class SpotId(override val value: String) : CrashSystemTag {
        override fun toTagName(): String = "ow_spot_id"
    }

    data class PostId(override val value: String) : CrashSystemTag {
        override fun toTagName(): String = "ow_post_id"
    }

    data class PublisherVersion(override val value: String) : CrashSystemTag {
        override fun toTagName(): String = "ow_publisher_version"
    }

    data class PublisherScheme(override val value: String) : CrashSystemTag {
        override fun toTagName(): String = "ow_publisher_scheme"
    }

    /**
     * The default is read each time a tag is built without an argument, so each instance reflects
     * the running device.
     */
    data class AndroidVersion(override val value: String = Build.VERSION.RELEASE) : CrashSystemTag {
        override fun toTagName(): String = "ow_android_version"
    }

    data class AndroidApiLevel(override val value: String = "${Build.VERSION.SDK_INT}") : CrashSystemTag {
        override fun toTagName(): String = "ow_android_api_level"
    }

    data class DeviceModel(override val value: String = Build.MODEL) : CrashSystemTag {
        override fun toTagName(): String = "ow_device_model"
    }

    data class BuildType(override val value: String = "release") : CrashSystemTag {
        override fun toTagName(): String = "ow_build_type"
    }

    data class BuildFlavor(override val value: String = "public") : CrashSystemTag {
        override fun toTagName(): String = "ow_build_flavor"
    }
}
