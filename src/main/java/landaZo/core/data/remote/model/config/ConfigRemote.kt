/*
 * Gson model of the remote configuration JSON, with one nullable property per top-level section,
 * each nested section deserialized into its own remote model class.
 */
package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName
import landaZo.core.data.remote.model.AbTestVersionsRemote

internal data class ConfigRemote(
    @SerializedName("init") val init: InitRemote? = null,
    @SerializedName("conversation") val conversation: ConversationConfigRemote? = null,
    @SerializedName("realtime") val realtime: RealtimeRemote? = null,
    @SerializedName("mobile-sdk") val mobileSdk: MobileSdkRemote? = null,
    @SerializedName("moderation") val moderation: ModerationRemote? = null,
    @SerializedName("ab_test_config") val abTestVersions: AbTestVersionsRemote? = null,
    @SerializedName("shared") val shared: SharedConfigRemote? = null
)
