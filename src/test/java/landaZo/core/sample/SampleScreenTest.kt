/*
 * Robolectric test that runs SampleMainActivity through setup(), so it is created, started and
 * resumed, and then inspects the fragment placed in fragmentContainer.
 */
package landaZo.core.sample

import android.app.Application
import landaZo.core.R
import landaZo.core.sample.ui.SampleMainActivity
import landaZo.core.sample.ui.firstscreen.SampleFragment
import landaZo.core.sample.ui.firstscreen.SampleViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sample activity shows its fragment, with the view model the SDK's factory makes for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SampleScreenTest {

    @Test
    fun sampleActivityShowsSampleFragment() {
        val activity = Robolectric.buildActivity(SampleMainActivity::class.java).setup().get()
        // The unchecked cast throws, failing the test before any assertion, if the container is
        // empty or holds another fragment type.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SampleFragment
        assertTrue(fragment.viewModel is SampleViewModel)
        // isShown is true only when the button and all its ancestors are visible and attached to a
        // window, which the resumed activity from setup() gives.
        assertTrue(fragment.binding.navigateConversationFragmentButton.isShown)
    }
}
