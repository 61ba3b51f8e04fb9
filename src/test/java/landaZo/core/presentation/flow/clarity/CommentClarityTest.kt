/*
 * Opens the comment clarity screen for a rejected or pending comment inside the SDK's navigation
 * fragment, in a Robolectric activity, and drives it by tapping its links. The rejected case
 * starts from a real conversation row and follows the appeal into the report-reasons flow until
 * the local server records the appeal. The pending cases check the review title, and that the
 * guidelines link opens a web page only when the spot config provides one. Every wait goes through
 * LocalApi's idleUntil, because the screens fill in only after their requests to the local server
 * are answered.
 */
package landaZo.core.presentation.flow.clarity

import android.app.Application
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import landaZo.common.SpotCallback
import landaZo.common.SpotException
import landaZo.common.options.ConversationOptions
import landaZo.core.R
import landaZo.core.databinding.LandazoCoreLayoutCommentClarityPendingBinding
import landaZo.core.databinding.LandazoCoreLayoutCommentClarityRejectedBinding
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.presentation.flow.conversation.fragments.ConversationFragment
import landaZo.core.presentation.flow.reportreasons.LocalApi
import landaZo.core.presentation.flow.reportreasons.LocalApi.idleUntil
import landaZo.core.presentation.flow.reportreasons.screens.additionalinformation.ReportReasonsAdditionalInformationFragment
import landaZo.core.presentation.flow.reportreasons.screens.popup.ReportReasonsPopupFragment
import landaZo.core.presentation.flow.reportreasons.screens.submit.ReportReasonsSubmitFragment
import landaZo.core.presentation.navigation.NavigationFragment
import landaZo.core.presentation.navigation.args.NavigationArguments
import landaZo.core.sample.ui.base.NavigationDirection
import landaZo.sdk.LandaZo
import landaZo.sdk.getConversationFragmentIndependent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * The clarity screen of a rejected or pending comment (with the appeal it offers) and the community
 * guidelines page, started by the SDK's navigation fragment as the thread and conversation screens start them.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class CommentClarityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val server = LocalApi.server

    /**
     * Builds a navigation host whose first direction is the clarity screen for article a1, adds it
     * to a freshly set-up activity and commits at once, so the host exists and has started when it
     * is returned.
     */
    private fun open(commentId: String, status: CommentStatus): Fragment {
        val host = NavigationFragment.newInstance(
            NavigationArguments.Independent(
                NavigationDirection.CommentClarity(
                    CommentClarityFragment.Arguments("a1", ConversationOptions.default(), commentId, status)
                )
            )
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        return host
    }

    private inline fun <reified T : Fragment> Fragment.shown(): T {
        // Waits for a resumed child of type T, then takes the last one of that type, which is the
        // newest screen when several are present.
        idleUntil { childFragmentManager.fragments.any { it is T && it.isResumed } }
        return childFragmentManager.fragments.last { it is T } as T
    }

    /**
     * single() fails the test unless the text holds exactly one clickable span, so the tap cannot
     * hit an unintended link.
     */
    private fun TextView.clickLink() = (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java).single().onClick(this)

    /** Reached as the user reaches it: from the status line of the comment's row in the conversation. */
    @Test
    fun rejectedCommentOffersAnAppealThatNeedsTheMinimumTextAndIsPosted() {
        LocalApi.initSpot(app, "sp_cl")
        val me = LocalApi.logIn("sp_cl", "writer") // a guest can't appeal
        LocalApi.comment("sp_cl", "a1", "c_cl", me, "Rejected words", status = "reject")
        var conversation: Fragment? = null
        LandaZo.getConversationFragmentIndependent("sp_cl_a1", callback = object : SpotCallback<Fragment> {
            override fun onSuccess(response: Fragment) { conversation = response }
            override fun onFailure(exception: SpotException) = throw exception
        })
        idleUntil { conversation != null }
        val host = conversation!!
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val list = host.shown<ConversationFragment>().binding.landazoCoreList
        // The row is looked up afresh on each call, because the view holder at position 1 is null
        // until that row is laid out.
        val status = { list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.landazo_core_moderation_status_message) }
        // The status line becomes a Spanned only once its link is set; a click before that would
        // find no span.
        idleUntil { status()?.text is Spanned }
        status()!!.clickLink()
        val clarity = host.shown<CommentClarityFragment>()
        val rejected = LandazoCoreLayoutCommentClarityRejectedBinding.bind(clarity.binding.landazoCoreStatusContainer.getChildAt(0))
        idleUntil { rejected.appealDescriptionTv.isShown && rejected.appealDescriptionTv.text is Spanned }
        assertEquals("You can appeal this decision.", rejected.appealDescriptionTv.text.toString())

        rejected.appealDescriptionTv.clickLink()
        val reasons = host.shown<ReportReasonsSubmitFragment>().binding.landazoCoreReportReasonsRv
        idleUntil { reasons.findViewHolderForAdapterPosition(2) != null }
        reasons.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // "other" asks for a text
        val text = host.shown<ReportReasonsAdditionalInformationFragment>()
        val submit = text.binding.landazoCoreReportReasonsButtons.landazoCoreSubmitButtonSubmit
        text.binding.editTextLayout.landazoCoreAdditionalInfoEdittext.setText("Fair")
        // Idling lets the edit be processed, so the disabled button reflects the short text "Fair"
        // and not an earlier state.
        LocalApi.idle()
        assertFalse(submit.isEnabled)
        text.binding.editTextLayout.landazoCoreAdditionalInfoEdittext.setText("Fair point")
        // The longer text meets the minimum length, so submit turns on.
        idleUntil { submit.isEnabled }

        submit.performClick()
        assertTrue(host.shown<ReportReasonsPopupFragment>().binding.btnGotIt.isShown)
        // The server stores each appeal under its comment id as the reason id paired with the
        // typed text.
        assertEquals("other" to "Fair point", server.appeals["c_cl"])
    }

    @Test
    fun pendingCommentExplainsTheReviewAndLinksTheGuidelinesPage() {
        // The config's guidelines title is an HTML link to the local server, and that link gives
        // the pending screen a page to open.
        LocalApi.initSpot(
            app, "sp_cl_g",
            """{"conversation": {"communityGuidelinesTitle": {"value": "<a href=\"${server.url}guidelines\">Community Guidelines</a>"}}}"""
        )
        val host = open("c_pending", CommentStatus.PENDING)
        val clarity = host.shown<CommentClarityFragment>()
        val pending = LandazoCoreLayoutCommentClarityPendingBinding.bind(clarity.binding.landazoCoreStatusContainer.getChildAt(0))
        // The title starts empty, so the test waits for it before comparing.
        idleUntil { clarity.binding.landazoCoreClarityToolbar.landazoCoreToolbarTitle.text.isNotEmpty() }
        assertEquals("Comment awaiting review", clarity.binding.landazoCoreClarityToolbar.landazoCoreToolbarTitle.text.toString())

        LocalApi.idle()
        pending.reasonCommunityGuidelinesTv.clickLink()
        val page = host.shown<CommunityGuidelinesFragment>()
        val web = page.requireView().findViewById<android.webkit.WebView>(landaZo.core.R.id.landazo_core_web_view)!!
        // The page loads the configured address with a query for the light theme; Robolectric's
        // WebView shadow records the last URL instead of fetching it.
        assertEquals("${server.url}guidelines?theme=light", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun guidelinesLinkWithoutAConfiguredPageStaysOnTheScreen() {
        // No config JSON is given here, so the spot has no guidelines page to link to.
        LocalApi.initSpot(app, "sp_cl_n")
        val host = open("c_pending", CommentStatus.PENDING)
        val clarity = host.shown<CommentClarityFragment>()
        val pending = LandazoCoreLayoutCommentClarityPendingBinding.bind(clarity.binding.landazoCoreStatusContainer.getChildAt(0))
        idleUntil { pending.reasonCommunityGuidelinesTv.text is Spanned }

        pending.reasonCommunityGuidelinesTv.clickLink()
        // Idling lets any navigation the tap started finish before the test checks that none took
        // place.
        LocalApi.idle()
        assertFalse(host.childFragmentManager.fragments.any { it is CommunityGuidelinesFragment })
        assertTrue(clarity.isResumed)
    }
}
