/*
 * Seeds the shared local server with a spot, a registered user and three comments, then drives the
 * public LandaZo calls one after another, printing each step and result. Each asynchronous call
 * stores its fragment or response in a local variable through a callback, and idleUntil pumps the
 * Robolectric main looper until that variable is set or ten seconds pass. Each delivered fragment
 * is committed into its own AppCompatActivity, left to load, and its window is drawn off-screen
 * into a PNG by png. Failures are printed rather than thrown, so the run goes on as far as it can.
 */
package landaZo.sdk

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.gson.JsonParser
import java.io.File
import landaZo.common.SpotCallback
import landaZo.common.SpotException
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config
import landaZo.core.presentation.flow.preconversation.PreConversationFragment
import landazo.api.LandaZoApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.annotation.GraphicsMode

/**
 * The README's comments SDK example (an example, not a test): starts the local comments API
 * (stubs/landazo-api), runs LandaZo.init as a host app would, then shows the pre-conversation,
 * conversation and comment-creation screens in activities and prints each step; a PNG of each screen goes to target/sdk-example/
 * (or -Dexample.out).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RobolectricConfig(application = Application::class)
class SdkExample {
    /**
     * The output folder comes from the example.out system property or the default, and is created
     * when the class is built so png can write into it.
     */
    private val out = File(System.getProperty("example.out", "target/sdk-example")).apply { mkdirs() }
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun step(text: String) = println("\n== $text")
    private fun say(text: String) = println("   $text")

    /**
     * Runs queued main-looper work and sleeps 10 ms between checks so background results can
     * arrive; after 10 seconds it returns even if the condition is still false, and callers check
     * the result themselves.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun png(name: String, view: View, width: Int, height: Int) {
        // Measures with EXACTLY specs and lays the view out at 0,0, so it draws at the full 1080
        // by 1920 size whatever the window reports.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        // ARGB_8888 keeps full colour and alpha for the PNG.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(out, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        say("screen: ${File(out, name).path}")
    }

    @Test
    fun start() {
        step("local comments API started")
        val server = LandaZoApiServer.shared
        server.addSpot("sp_example")
        server.users["u_example"] = LandaZoApiServer.User("u_example", "Dana", registered = true)
        // Comment i is dated (3 - i) hours back in epoch seconds, so the first text is three hours
        // old and the last one hour old.
        listOf("Great article!", "I disagree with the second point.", "Thanks for sharing.").forEachIndexed { i, text ->
            val content = JsonParser.parseString("""[{"type":"text","text":"$text"}]""").asJsonArray
            server.comments["c_example_$i"] = LandaZoApiServer.Comment(
                "c_example_$i", "sp_example_news\$2Farticle-1", "u_example", null, null, 0, content, System.currentTimeMillis() / 1000.0 - (3 - i) * 3600
            )
        }
        // The server publishes its URL in the URL_PROPERTY system property.
        say("${System.getProperty(LandaZoApiServer.URL_PROPERTY)} (spot sp_example, ${server.comments.size} comments on news/article-1)")

        step("LandaZo.init(context, \"sp_example\")")
        var init: LandaZoResponse<Config>? = null
        LandaZo.init(app, "sp_example") { init = it }
        idleUntil { init != null }
        // A Success prints the spot id and the SDK enabled flag from the config; any other
        // response is printed as it is.
        when (val response = init) {
            is LandaZoResponse.Success -> say("Success: spot ${response.data.init?.id}, SDK enabled ${response.data.mobileSdk?.isEnabled}")
            else -> say("$response")
        }

        step("LandaZo.getPreConversationFragmentIndependent(\"sp_example_news/article-1\")")
        var fragment: Fragment? = null
        LandaZo.getPreConversationFragmentIndependent("sp_example_news/article-1", callback = object : SpotCallback<Fragment> {
            override fun onSuccess(response: Fragment) { fragment = response }
            // A failure is printed, not thrown, and fragment then stays null.
            override fun onFailure(exception: SpotException) = say("onFailure: $exception")
        })
        idleUntil { fragment != null }
        say("fragment: ${fragment?.javaClass?.simpleName}")

        step("fragment shown in an activity")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment!!).commitNow()
        // The delivered fragment hosts PreConversationFragment as a child; waits until that child
        // has created its view.
        idleUntil { fragment!!.childFragmentManager.fragments.any { it is PreConversationFragment && it.view != null } }
        val screen = fragment!!.childFragmentManager.fragments.first { it is PreConversationFragment } as PreConversationFragment
        val regular = screen.binding.bindingRegular
        // Waits until the comments list has rows, so the header count and the screenshot show
        // loaded data.
        idleUntil { (regular.landazoCoreList.adapter?.itemCount ?: 0) > 0 }
        say("screens: ${fragment!!.childFragmentManager.fragments.map { it.javaClass.simpleName }}")
        say("comments count: ${regular.landazoCoreItemHeader.landazoCoreTextCommentsCount.text}, rows shown: ${regular.landazoCoreList.adapter?.itemCount}")
        say("add-comment bar: \"${regular.landazoCoreLayoutAddComment.landazoCoreTextWriteComment.hint}\", button: \"${regular.landazoCoreButtonShowComments.text}\"")
        // The decor view is drawn so the whole window, not just the fragment, goes into the image.
        png("1-pre-conversation.png", activity.window.decorView, 1080, 1920)

        step("LandaZo.getConversationFragmentIndependent(\"sp_example_news/article-1\")")
        var conversation: Fragment? = null
        LandaZo.getConversationFragmentIndependent("sp_example_news/article-1", callback = callback { conversation = it })
        show("2-conversation.png") { conversation }

        step("LandaZo.getCommentCreationFragment(\"sp_example_news/article-1\")")
        var creation: Fragment? = null
        LandaZo.getCommentCreationFragment("sp_example_news/article-1", callback = callback { creation = it })
        show("3-comment-creation.png") { creation }
        // requestCount is the number of requests the server has answered during the run.
        say("requests served: ${server.requestCount}")
    }

    /**
     * Adapts a lambda to SpotCallback: onSuccess passes the result on, and onFailure only prints
     * the exception.
     */
    private fun <T> callback(into: (T) -> Unit) = object : SpotCallback<T> {
        override fun onSuccess(response: T) = into(response)
        override fun onFailure(exception: SpotException) = say("onFailure: $exception")
    }

    /** Shows the fragment that [fragment] delivers in an activity of its own, and saves the screen. */
    private fun show(name: String, fragment: () -> Fragment?) {
        // Returns without a screen when no fragment arrived within idleUntil's ten seconds.
        idleUntil { fragment() != null }
        val shown = fragment() ?: return
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, shown).commitNow()
        // Waits only for some child view, then 50 rounds of looper idling and 10 ms sleeps give
        // its loading time to finish before drawing.
        idleUntil { shown.childFragmentManager.fragments.any { it.view != null } }
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        say("screens: ${shown.childFragmentManager.fragments.map { it.javaClass.simpleName }}")
        png(name, activity.window.decorView, 1080, 1920)
    }
}
