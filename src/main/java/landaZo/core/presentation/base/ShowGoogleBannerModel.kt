/*
 * Posts web view ad data for the current post, but only when the ad provider is WEB_VIEW_ADS.
 */
package landaZo.core.presentation.base

import landaZo.core.domain.appenum.AdProviderType

internal suspend fun BaseConversationViewModel.showGoogleBannerModel(
    adProviderType: AdProviderType,
    isCreatingPreConversationAd: Boolean
) {
    if (adProviderType != AdProviderType.WEB_VIEW_ADS) {
        return
    }
    // A null result from the lookup posts nothing.
    getRelevantAdsWebViewData.execute(currentPostId)?.let {
        if (isCreatingPreConversationAd) {
            showPreWebViewAdsLiveData.postValue(it)
        } else {
            showPreWebViewAdsLiveData.postValue(it)
        }
    }
}
