/*
 * Exercises comment creation through the SDK's public calls against the shared local API server.
 * It covers an intent-launched activity, fragments for new comments, replies and edits, labels,
 * mentions, and the floating style with a host accessory view. setUp registers spot sp_cc and
 * waits for init to succeed, so every test starts with a loaded config. Each test takes a snapshot
 * of the server's comment ids before posting, then checks the new comment's text, parent, labels
 * or mention content from the server's records.
 */
package landaZo.core.presentation.flow.comment

import android.app.Application
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import landaZo.common.SpotCallback
import landaZo.common.SpotException
import landaZo.common.conversation.comment.OWAccessoryViewProvider
import landaZo.common.conversation.comment.OWAccessoryViewType
import landaZo.common.conversation.comment.OWCommentCreationRequestOption
import landaZo.common.conversation.comment.OWCommentCreationStyle
import landaZo.common.model.EditCommentInfo
import landaZo.common.model.OWCommentCreationType
import landaZo.common.model.ReplyCommentInfo
import landaZo.common.options.ConversationOptions
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config
import landaZo.core.R
import landaZo.core.presentation.flow.comment.floating.FloatingCommentCreationFragment
import landaZo.core.presentation.flow.comment.mentions.UserMentionsAdapter
import landaZo.core.presentation.flow.conversation.fragments.ConversationFragment
import landaZo.core.presentation.flow.reportreasons.LocalApi
import landaZo.core.presentation.flow.reportreasons.LocalApi.idleUntil
import landaZo.sdk.LandaZo
import landaZo.sdk.getCommentCreationFragment
import landaZo.sdk.getCommentCreationIntent
import landaZo.sdk.getConversationFragmentIndependent
import landaZo.sdk.setAccessoryViewProvider
import landazo.api.LandaZoApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Comment creation from LandaZo.getCommentCreationIntent / getCommentCreationFragment against
 * the local API server.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class CommentCreationTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The server is a single shared instance, so tests compare against a snapshot of its comment
     * ids; comments already stored do not count.
     */
    private val server = LandaZoApiServer.shared
    private val post = "sp_cc_news/article_1"

    @Before
    fun setUp() {
        server.addSpot("sp_cc")
        var init: LandaZoResponse<Config>? = null
        LandaZo.init(app, "sp_cc") { init = it }
        idleUntil { init != null }
        // On failure the message is the error's stack trace, or "no answer" when the response is
        // not an Error, so a failed init shows its cause.
        assertTrue((init as? LandaZoResponse.Error)?.error?.stackTraceToString() ?: "no answer", init is LandaZoResponse.Success)
    }

    /**
     * Set by any callback's onFailure; show and the intent test wait on it as well as on the
     * result, so a failed call ends the wait early and the null check reports it.
     */
    private var failure: SpotException? = null

    private fun <T> callback(into: (T) -> Unit) = object : SpotCallback<T> {
        override fun onSuccess(response: T) = into(response)
        override fun onFailure(exception: SpotException) { failure = exception }
    }

    /**
     * Searches child fragments depth first: a child that matches is returned, otherwise its own
     * children are searched before its next sibling.
     */
    private fun <F : Fragment> Fragment.find(type: Class<F>): F? =
        childFragmentManager.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.find(type) }

    /** The fragment an SDK call hands out, shown in an activity; returns the screen inside it. */
    private inline fun <reified F : Fragment> show(get: (SpotCallback<Fragment>) -> Unit): F {
        var fragment: Fragment? = null
        get(callback { fragment = it })
        idleUntil { fragment != null || failure != null }
        assertEquals(null, failure)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment!!).commitNow()
        // Waits until the wanted screen is found somewhere below the handed-out fragment and has
        // created its view.
        idleUntil { fragment!!.find(F::class.java)?.view != null }
        return fragment!!.find(F::class.java)!!
    }

    private inline fun <reified F : Fragment> openFragment(type: OWCommentCreationType, options: ConversationOptions = ConversationOptions.default()): F =
        show { LandaZo.getCommentCreationFragment(post, type, options, it) }

    /**
     * The wait ends once the post button is on for non-blank text and off for blank text, so the
     * caller sees the settled state.
     */
    private fun CommentCreationFragment.write(text: String, nickname: String = "Ann") {
        binding.nicknameInput.etNickname.setText(nickname)
        binding.commentInput.commentText.setText("")
        binding.commentInput.commentText.append(text)
        idleUntil { binding.landazoCoreBtnPost.isEnabled == text.isNotBlank() }
    }

    /**
     * Filters by id against the snapshot, so comments left by earlier tests are ignored.
     */
    private fun newComments(before: Set<String>) = server.comments.values.filter { it.id !in before }

    /**
     * Content is a list of JSON parts, and the comment's text is taken from the first part whose
     * type is text.
     */
    private fun textOf(comment: LandaZoApiServer.Comment) =
        comment.content.map { it.asJsonObject }.first { it.get("type").asString == "text" }.get("text").asString

    @Test
    fun postsACommentFromTheIntentAndClosesTheScreen() {
        var intent: Intent? = null
        LandaZo.getCommentCreationIntent(app, post, callback = callback { intent = it })
        idleUntil { intent != null || failure != null }
        assertEquals(null, failure)
        // The intent is launched as the activity's own intent, and the activity's first fragment
        // is the creation screen.
        val activity = Robolectric.buildActivity(CommentCreationActivity::class.java, intent).setup().get()
        val screen = activity.supportFragmentManager.fragments.first() as CommentCreationFragment
        val before = server.comments.keys.toSet()

        screen.write("Hello from the comment screen")
        screen.binding.landazoCoreBtnPost.performClick()
        // The wait ends when posting finishes the activity; by then the server holds the one new
        // comment.
        idleUntil { activity.isFinishing }

        val posted = newComments(before).single()
        assertEquals("Hello from the comment screen", textOf(posted))
        assertEquals(null, posted.parentId)
        // The nickname typed in write becomes the display name of the user the comment is posted
        // as.
        assertEquals("Ann", server.users.getValue(posted.userId).displayName)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyTextKeepsThePostButtonOff() {
        val screen = openFragment<CommentCreationFragment>(OWCommentCreationType.Comment)
        // Whitespace counts as blank, so three spaces leave the button off.
        screen.write("   ")
        assertFalse(screen.binding.landazoCoreBtnPost.isEnabled)
        screen.write("Hi")
        assertTrue(screen.binding.landazoCoreBtnPost.isEnabled)
    }

    @Test
    fun repliesToACommentThenEditsTheReply() {
        server.users["u_bob"] = LandaZoApiServer.User("u_bob", "Bob", registered = true)
        LocalApi.comment("sp_cc", "news\$2Farticle\$1", "cc_parent", "u_bob", "Parent")
        val parent = server.comments.getValue("cc_parent")
        // The host shows the conversation: an edit by comment id takes the comment the SDK holds from it.
        val conversation = show<ConversationFragment> { LandaZo.getConversationFragmentIndependent(post, callback = it) }
        // Row count of the conversation list, read afresh on each call; it is 0 before the adapter
        // is set.
        val rows = { conversation.binding.landazoCoreList.adapter?.itemCount ?: 0 }
        idleUntil { rows() > 1 }
        val shown = rows()
        var before = server.comments.keys.toSet()
        // ReplyCommentInfo carries the parent's id, conversation, author name and text, and the
        // reply preview shows that text.
        val reply = openFragment<CommentCreationFragment>(
            OWCommentCreationType.ReplyTo(ReplyCommentInfo(parent.id, parent.conversationId, "Bob", "Parent", null, 0))
        )
        idleUntil { reply.binding.replyPreview.text.isNotEmpty() }
        assertEquals("Parent", reply.binding.replyPreview.text.toString())
        reply.write("A reply")
        reply.binding.landazoCoreBtnPost.performClick()
        // The wait ends when the conversation list gains a row after the reply is posted.
        idleUntil { rows() > shown }
        val posted = newComments(before).single()
        assertEquals(parent.id, posted.parentId)

        before = server.comments.keys.toSet()
        // The edit screen is given only the comment id and loads the comment's current text, which
        // is awaited below.
        val edit = openFragment<CommentCreationFragment>(OWCommentCreationType.Edit(EditCommentInfo(posted.id)))
        idleUntil { edit.binding.commentInput.commentText.text.toString() == "A reply" }
        assertEquals("A reply", edit.binding.commentInput.commentText.text.toString())
        edit.write("A reply, edited")
        edit.binding.landazoCoreBtnPost.performClick()
        // posted is the server's own record, so its edited flag and its text change in place.
        idleUntil { posted.edited }
        assertTrue(posted.edited)
        assertEquals("A reply, edited", textOf(posted))
        // An edit changes the existing comment and adds none.
        assertTrue(newComments(before).isEmpty())
    }

    @Test
    fun aLabelMustBeChosenAndIsPostedWithTheComment() {
        // Labels are on for this spot, with one label and both the minimum and the maximum set to
        // one, so posting needs exactly one choice.
        LocalApi.initSpot(app, "sp_cc_lb", """{"shared": {"enable_comment_labels": true, "comment_labels": {"default": {
            "labels": [{"id": "lb_q", "text": "Question", "color": "46, 111, 219", "icon_name": "q", "icon_type": "fa"}],
            "guideline_text": "Pick a label", "max_selected": 1, "min_selected": 1}}}}""")
        val screen = openFragment<CommentCreationFragment>(OWCommentCreationType.Comment)
        val labels = screen.binding.landazoCoreCommentLabels.findViewById<ViewGroup>(R.id.landazo_core_fl_labels_container)!!
        idleUntil { labels.childCount > 0 }
        // Text and nickname are set directly rather than through write, because write would wait
        // for an enabled button that stays off until a label is chosen.
        screen.binding.nicknameInput.etNickname.setText("Ann")
        screen.binding.commentInput.commentText.append("Why?")
        LocalApi.idle()
        assertFalse(screen.binding.landazoCoreBtnPost.isEnabled)

        val before = server.comments.keys.toSet()
        labels.getChildAt(0).performClick()
        idleUntil { screen.binding.landazoCoreBtnPost.isEnabled }
        assertTrue(screen.binding.landazoCoreBtnPost.isEnabled)
        screen.binding.landazoCoreBtnPost.performClick()
        idleUntil { newComments(before).isNotEmpty() }
        // The server keeps the labels as JSON that names the section and the chosen label ids.
        val posted = newComments(before).single().labels!!.asJsonObject
        assertEquals("default", posted.get("section").asString)
        assertEquals("lb_q", posted.getAsJsonArray("ids").single().asString)
    }

    @Test
    fun mentionShowsSuggestionsAndPostsAsAMention() {
        // A user named Alice gives "@Al" a match to suggest.
        server.users["u_alice"] = LandaZoApiServer.User("u_alice", "Alice", registered = true)
        val screen = openFragment<CommentCreationFragment>(OWCommentCreationType.Comment)
        val before = server.comments.keys.toSet()
        screen.write("Hi @Al")
        val list = screen.binding.mentionsRecyclerView
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val adapter = list.adapter as UserMentionsAdapter
        assertEquals("Alice", adapter.currentList.single().displayName)

        // The row is created and bound by hand on the adapter, so the click reaches a row bound to
        // position 0 without waiting for layout.
        val row = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, 0) }
        row.itemView.performClick()
        idleUntil { adapter.itemCount == 0 }
        screen.binding.landazoCoreBtnPost.performClick()
        idleUntil { newComments(before).isNotEmpty() }

        val content = newComments(before).single().content.map { it.asJsonObject }
        // The mention is a content part of its own carrying the user id, while the text part keeps
        // the chosen display name after the @.
        val mention = content.single { it.get("type").asString == "user-mention" }
        assertEquals("u_alice", mention.get("userId").asString)
        assertTrue(content.first().get("text").asString.startsWith("Hi @Alice"))
    }

    @Test
    fun floatingStyleAppliesTheAccessoryViewsTextRequestAndPosts() {
        var toolbar: View? = null
        // The provider records each view it makes, so the test can see where the screen placed it;
        // the returned manager is used below to send a request.
        val manager = LandaZo.setAccessoryViewProvider(object : OWAccessoryViewProvider {
            override fun provideView(viewType: OWAccessoryViewType, inflater: LayoutInflater, parent: ViewGroup): View =
                FrameLayout(parent.context).also { toolbar = it }
        })
        val options = ConversationOptions.Builder().setCommentCreationStyle(OWCommentCreationStyle.Floating).build()
        val screen = openFragment<FloatingCommentCreationFragment>(OWCommentCreationType.Comment, options)
        // The floating screen places the provided view inside its bottom toolbar.
        assertEquals(screen.binding.bottomToolbarView, toolbar?.parent)

        val field = screen.binding.landazoCoreEtCommentText
        field.setText("Floating")
        // The request's lambda receives the current input and returns the new text, here the old
        // text with " comment" added.
        field.setSelection(field.length())
        manager.request(OWCommentCreationRequestOption.ManipulateUserInputText { "${it.text} comment" })
        assertEquals("Floating comment", field.text.toString())

        val before = server.comments.keys.toSet()
        idleUntil { screen.binding.landazoCoreIvBtnPost.isEnabled }
        screen.binding.landazoCoreIvBtnPost.performClick()
        idleUntil { newComments(before).isNotEmpty() }
        assertEquals("Floating comment", textOf(newComments(before).single()))
    }

    @Test
    fun floatingErrorShowsAfterTheHostDetachesAndReattachesTheScreen() {
        val options = ConversationOptions.Builder().setCommentCreationStyle(OWCommentCreationStyle.Floating).build()
        val screen = openFragment<FloatingCommentCreationFragment>(OWCommentCreationType.Comment, options)
        val root = screen.requireView()
        val container = root.parent as ViewGroup
        // Removing and re-adding the root detaches and reattaches the view while the fragment
        // itself stays alive.
        container.removeView(root)
        container.addView(root)

        // The error is shown after the reattachment and must still appear with its message.
        screen.binding.errorView.showView("Unable to post")
        assertEquals(View.VISIBLE, screen.binding.errorView.visibility)
        assertEquals("Unable to post", screen.binding.errorView.findViewById<TextView>(R.id.errorMessageTv)!!.text.toString())
    }
}
