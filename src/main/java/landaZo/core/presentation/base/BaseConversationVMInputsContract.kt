/*
 * Declares the inputs a conversation view model accepts from its screen: configuration, banner ad
 * visibility state, community guidelines rendering, the start of the login flow and the
 * conversation filter tabs.
 */
package landaZo.core.presentation.base

import android.content.Context
import android.widget.TextView

import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.config.Config

internal interface BaseConversationVMInputsContract {

    fun setupConfiguration(config: Config)

    fun setupCurrentBannerAds(
        isConversationVisible: Boolean,
        isPreConversationAd: Boolean
    )

    /**
     * Takes the target TextView with a nullable context, HTML and brand color, so an
     * implementation renders into the view itself and must cope with those nulls.
     */
    fun setupCommunityGuidelinesView(
        context: Context?,
        isDarkMode: Boolean,
        communityGuidelinesTextView: TextView,
        htmlString: String?,
        isCompact: Boolean,
        brandColor: Int?
    )

    fun startLoginFlow(activityContext: Context, themeParams: LandaZoThemeParams)

    fun setSelectedConversationFilterTab(selectedTab: Tab.ConversationFilter)

    fun setConversationFilterTabs(tabs: List<Tab>)
}
