/*
 * Hosts a sample screen: after inflating its layout, it puts a SampleFragment, created through
 * BaseFragment.newInstance with a fixed post id and default-built conversation options, into the
 * fragment container.
 */
package landaZo.core.sample.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import landaZo.common.options.ConversationOptions
import landaZo.core.R
import landaZo.core.sample.ui.base.BaseFragment
import landaZo.core.sample.ui.firstscreen.SampleFragment
import landaZo.core.sample.ui.firstscreen.SampleFragmentArguments

class SampleMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.landazo_core_sample_activity_main)
        initFirstFragment()
    }

    /**
     * Runs on every onCreate, including recreation with saved state, so replace swaps out any
     * fragment restored into the container.
     */
    private fun initFirstFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                BaseFragment.newInstance(
                    SampleFragment::class.java,
                    SampleFragmentArguments(SAMPLE_POST_ID, ConversationOptions.Builder().build())
                )
            )
            .commit()
    }

    private companion object {
        const val SAMPLE_POST_ID = "sample"
    }
}
