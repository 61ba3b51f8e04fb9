/*
 * Records through the ads repository that an interstitial has been shown for the given post's
 * conversation.
 */
package landaZo.core.domain.usecase

import javax.inject.Inject

import landaZo.core.data.repository.AdsRepository

internal class MarkAsShownInterstitialForConversation @Inject constructor(
    private val adsRepository: AdsRepository
) {

    fun execute(postId: String) {
        adsRepository.saveConversationForShownInterstitial(postId)
    }
}
