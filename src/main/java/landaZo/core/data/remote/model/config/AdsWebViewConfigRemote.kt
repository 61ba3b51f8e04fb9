package landaZo.core.data.remote.model.config

import com.google.gson.annotations.SerializedName
import landaZo.core.domain.model.config.AdsWebViewData

/**
 * The web-view ad shown to each A/B group ("A" to "D").
 */
data class AdsWebViewConfigRemote(
    @SerializedName("group_a")
    val adsWebViewA: AdsWebViewData? = null,
    @SerializedName("group_b")
    val adsWebViewB: AdsWebViewData? = null,
    @SerializedName("group_c")
    val adsWebViewC: AdsWebViewData? = null,
    @SerializedName("group_d")
    val adsWebViewD: AdsWebViewData? = null
)
