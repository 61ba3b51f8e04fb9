package landaZo.core.data.ads

import landaZo.common.ads.SPAdSize
import landaZo.core.domain.appenum.AdProviderType

/**
 * A banner a screen should show: who serves it, the sizes it may take, and what to run once it
 * has loaded.
 */
internal class ShowBannerModel(
    val adProviderType: AdProviderType,
    val adSizes: Array<SPAdSize>,
    val onLoaded: () -> Unit
)
