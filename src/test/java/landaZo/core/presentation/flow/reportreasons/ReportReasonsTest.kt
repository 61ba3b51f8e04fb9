/*
 * Runs the report-a-comment flow under Robolectric against the local API, both as an embedded
 * fragment and as ReportReasonsActivity. setUp starts spot sp_rr with two reasons and a
 * 20-character limit on the extra text, and writes the comment c_rr. open hosts the flow fragment,
 * and records each action that the flow sends to viewActionsCallbacks in closed. shown waits for a
 * resumed child screen of a given type, and chooseReason moves from the reasons list to the text
 * screen. Results are checked in the server's reportReasons and reports maps and in the dialogs
 * and buttons the screens show.
 */
package landaZo.core.presentation.flow.reportreasons

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import landaZo.common.SPViewActionCallbackType
import landaZo.common.SPViewActionsCallbacks
import landaZo.common.SPViewSourceType
import landaZo.common.SpotCallback
import landaZo.common.SpotException
import landaZo.common.model.ReportReasonsInfo
import landaZo.core.presentation.flow.reportreasons.LocalApi.idleUntil
import landaZo.core.presentation.flow.reportreasons.screens.additionalinformation.ReportReasonsAdditionalInformationFragment
import landaZo.core.presentation.flow.reportreasons.screens.popup.ReportReasonsPopupFragment
import landaZo.core.presentation.flow.reportreasons.screens.submit.ReportReasonsSubmitFragment
import landaZo.sdk.LandaZo
import landaZo.sdk.getReportReasonsFragment
import landaZo.sdk.getReportReasonsFragmentIndependent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Reporting a comment with reasons, from LandaZo.getReportReasonsFragmentIndependent and
 * LandaZo.getReportReasonsFragment (the activity) against the local API.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ReportReasonsTest {
    /**
     * A getter, so each access returns the application of the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val server = LocalApi.server
    /**
     * A new list for each test instance. Closing from the thanks popup should add exactly one
     * CloseReportReasons.
     */
    private val closed = mutableListOf<SPViewActionCallbackType>()

    @Before
    fun setUp() {
        // initSpot merges these top-level keys into the spot's extra config. Rows follow the order
        // of the reasons: row 0 is spam, which needs no text, and row 1 is other, which needs
        // text. Typed text is cut at 20 characters.
        LocalApi.initSpot(
            app, "sp_rr",
            """{"shared": {"report_reasons_options": {"reasons": [
                   {"report_type": "spam", "required_additional_info": false},
                   {"report_type": "other", "required_additional_info": true}]}},
                "mobile-sdk": {"report_reasons_counter_max_length": 20}}"""
        )
        server.users["u_rr"] = landazo.api.LandaZoApiServer.User("u_rr", "Writer", registered = true)
        // Article a1 on spot sp_rr gives the conversation id sp_rr_a1, which open passes.
        LocalApi.comment("sp_rr", "a1", "c_rr", "u_rr", "Buy cheap watches")
    }

    private fun open(commentId: String = "c_rr"): Fragment {
        var fragment: Fragment? = null
        // The first argument is the conversation id, which must match the one the comment was
        // written in.
        LandaZo.getReportReasonsFragmentIndependent("sp_rr_a1", ReportReasonsInfo(commentId, null), callback = object : SpotCallback<Fragment> {
            override fun onSuccess(response: Fragment) { fragment = response }
            override fun onFailure(exception: SpotException) = throw exception
        }, viewActionsCallbacks = object : SPViewActionsCallbacks {
            // Records only the action type; source and postId are ignored.
            override fun callback(type: SPViewActionCallbackType, source: SPViewSourceType, postId: String) { closed += type }
        })
        idleUntil { fragment != null }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the flow synchronously, so its child screens can be awaited at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment!!).commitNow()
        return fragment!!
    }

    /**
     * Reified, so the is T check works at run time. last returns the most recently added instance
     * when the manager holds several of that type.
     */
    private inline fun <reified T : Fragment> Fragment.shown(): T {
        idleUntil { childFragmentManager.fragments.any { it is T && it.isResumed } }
        return childFragmentManager.fragments.last { it is T } as T
    }

    /** Chooses the reason in the given row; one that needs a text opens the text screen, the others by a tap on the field. */
    private fun chooseReason(host: Fragment, row: Int): ReportReasonsAdditionalInformationFragment {
        val submit = host.shown<ReportReasonsSubmitFragment>()
        val list = submit.binding.landazoCoreReportReasonsRv
        // Rows bind only after layout, so this waits for the holder before clicking it.
        idleUntil { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Lets the navigation that the click starts run.
        LocalApi.idle()
        // A reason that needs no text leaves the submit screen in place with submit enabled. A
        // touch-down on its additional-info field then opens the text screen.
        if (host.childFragmentManager.fragments.none { it is ReportReasonsAdditionalInformationFragment }) {
            assertTrue(submit.binding.landazoCoreReportReasonsButtons.landazoCoreSubmitButtonSubmit.isEnabled)
            val now = SystemClock.uptimeMillis()
            submit.binding.landazoCoreItemReportReasonsSubmitEditText.landazoCoreAdditionalInfoEdittext
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        }
        // Both branches end on the text screen, and this waits until it is resumed.
        return host.shown()
    }

    @Test
    fun reasonAndTextWithinTheMaximumAreReportedThenThanksCloseTheFlow() {
        val host = open()
        val text = chooseReason(host, 0)
        text.binding.editTextLayout.landazoCoreAdditionalInfoEdittext.setText("This is an advert for watches")
        // The typed text has 29 characters. The limit of 20 cuts it to "This is an advert fo", and
        // the counter reads 20/20.
        idleUntil { text.binding.editTextLayout.landazoCoreAdditionalInfoTvInputLength.text == "20/20" }

        assertEquals("This is an advert fo", text.binding.editTextLayout.landazoCoreAdditionalInfoEdittext.text.toString())
        text.binding.landazoCoreReportReasonsButtons.landazoCoreSubmitButtonSubmit.performClick()
        val popup = host.shown<ReportReasonsPopupFragment>()
        assertTrue(popup.binding.btnGotIt.isShown)
        // The server stores one reason-type and text pair for the comment.
        assertEquals(listOf("spam" to "This is an advert fo"), server.reportReasons["c_rr"])

        popup.binding.btnGotIt.performClick()
        // The close action arrives after the click, so this waits for it.
        idleUntil { closed.isNotEmpty() }
        assertEquals(listOf<SPViewActionCallbackType>(SPViewActionCallbackType.CloseReportReasons), closed)
    }

    @Test
    fun textTypedThenBackIsReportedByTheReasonsScreensSubmit() {
        // A separate comment keeps this report apart from the one on c_rr.
        LocalApi.comment("sp_rr", "a1", "c_rr_back", "u_rr", "Cheap watches")
        val host = open("c_rr_back")
        val text = chooseReason(host, 0)
        text.binding.editTextLayout.landazoCoreAdditionalInfoEdittext.setText("Watch spam")
        text.binding.landazoToolbar.landazoCoreToolbarIvBack.performClick()
        val submit = host.shown<ReportReasonsSubmitFragment>()
        // After back, the submit screen's own field receives the text typed on the text screen.
        idleUntil { submit.binding.landazoCoreItemReportReasonsSubmitEditText.landazoCoreAdditionalInfoEdittext.text.toString() == "Watch spam" }

        submit.binding.landazoCoreReportReasonsButtons.landazoCoreSubmitButtonSubmit.performClick()
        assertTrue(host.shown<ReportReasonsPopupFragment>().binding.btnGotIt.isShown)
        assertEquals(listOf("spam" to "Watch spam"), server.reportReasons["c_rr_back"])
    }

    @Test
    fun cancellingWithTextTypedAsksBeforeDroppingIt() {
        val host = open()
        // Row 1 needs text, so submit stays disabled until something is typed.
        val text = chooseReason(host, 1)
        assertFalse(text.binding.landazoCoreReportReasonsButtons.landazoCoreSubmitButtonSubmit.isEnabled)
        text.binding.editTextLayout.landazoCoreAdditionalInfoEdittext.setText("Why")
        idleUntil { text.binding.landazoCoreReportReasonsButtons.landazoCoreSubmitButtonSubmit.isEnabled }

        text.binding.landazoCoreReportReasonsButtons.landazoCoreSubmitButtonCancel.performClick()
        val popup = host.shown<ReportReasonsPopupFragment>()
        // Cancelling with text typed shows the popup that offers to continue reporting, not the
        // thanks popup.
        assertTrue(popup.binding.btnContinueReporting.isShown)
        assertFalse(popup.binding.btnGotIt.isShown)
        assertTrue(server.reports["c_rr"].isNullOrEmpty())
    }

    @Test
    fun failingApiShowsTheErrorDialogAndTryAgainSends() {
        val host = open()
        val text = chooseReason(host, 0)
        text.binding.editTextLayout.landazoCoreAdditionalInfoEdittext.setText("Spam")
        // With the comment gone, the report request fails and an AlertDialog appears. The comment
        // is kept so it can be put back.
        val comment = server.comments.remove("c_rr")!!
        val submitButton = text.binding.landazoCoreReportReasonsButtons.landazoCoreSubmitButtonSubmit
        submitButton.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button closes the dialog, and the submit button is relabelled "Try again"
        // and enabled.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { submitButton.text == "Try again" && submitButton.isEnabled }
        assertEquals("Try again", submitButton.text.toString())

        server.comments["c_rr"] = comment
        submitButton.performClick()
        assertTrue(host.shown<ReportReasonsPopupFragment>().binding.btnGotIt.isShown)
        // Once the comment is back, the retry succeeds, and exactly one report is stored for c_rr.
        assertEquals(1, server.reports["c_rr"]?.size)
    }

    @Test
    fun activityFromTheIntentShowsTheReasonsOfTheConfig() {
        var intent: Intent? = null
        // This variant answers with an Intent for ReportReasonsActivity instead of a fragment.
        LandaZo.getReportReasonsFragment(app, "sp_rr_a1", ReportReasonsInfo("c_rr", null), object : SpotCallback<Intent> {
            override fun onSuccess(response: Intent) { intent = response }
            override fun onFailure(exception: SpotException) = throw exception
        })
        idleUntil { intent != null }
        val activity = Robolectric.buildActivity(ReportReasonsActivity::class.java, intent).setup().get()
        var submit: ReportReasonsSubmitFragment? = null
        idleUntil {
            // The submit screen is a child of a fragment in the activity's manager, so this
            // searches one level down.
            submit = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .firstOrNull { it is ReportReasonsSubmitFragment } as ReportReasonsSubmitFragment?
            submit?.binding?.landazoCoreReportReasonsRv?.adapter?.itemCount == 2
        }
        // Both reasons from the spot's config are listed.
        assertEquals(2, submit!!.binding.landazoCoreReportReasonsRv.adapter!!.itemCount)

        submit!!.binding.landazoCoreReportReasonsButtons.landazoCoreSubmitButtonCancel.performClick()
        // Cancelling from the reasons screen with no text typed finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
