/*
 * Hosts the navigation flow in one activity: it reads Parcelable arguments from the launch intent,
 * applies locale, orientation and status-bar styling, and places a NavigationFragment for the
 * flow. The view model supplies the landscape flag and status-bar customization and receives
 * resume and back-press events. Injection runs before super.onCreate and the view model is first
 * read after it, so the lateinit factory is set when the lazy delegate builds it.
 */
package landaZo.core.presentation.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import landaZo.common.helpers.getParcelableObject
import landaZo.core.R
import landaZo.core.LandaZoSdkManager
import landaZo.core.databinding.LandazoCoreActivityNavigationBinding
import landaZo.core.presentation.navigation.args.Arguments
import landaZo.core.presentation.navigation.args.NavigationArguments
import landaZo.core.utils.LocaleManager
import landaZo.core.utils.setStatusBarColor
import landaZo.core.utils.showLightStatusBar

class NavigationActivity : AppCompatActivity() {

    private var _binding: LandazoCoreActivityNavigationBinding? = null

    /**
     * Reading this before onCreate inflates the layout throws a NullPointerException.
     */
    private val binding: LandazoCoreActivityNavigationBinding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: NavigationActivityVMContract by viewModels<NavigationActivityVM> {
        viewModelFactory
    }

    /**
     * Lazy, so the intent is read on first use; throws IllegalArgumentException if the launch
     * intent carried no arguments.
     */
    private val args: Arguments by lazy { getArguments() }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context before any inflation, so resources resolve through the context
        // LocaleManager returns.
        super.attachBaseContext(LocaleManager.setScreenLocaleFromConfig(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LandaZoSdkManager.instance.initDagger(this)
        LandaZoSdkManager.instance.coreComponent?.injectNavigationActivity(this)
        super.onCreate(savedInstanceState)

        _binding = LandazoCoreActivityNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!viewModel.outputs.getIsLandscapeEnabled()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setupStatusBar()
        setupCustomStyles()

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it would discard that state.
        if (savedInstanceState == null) {
            initFragment()
        }
        addOnBackPressedCallback()
    }

    override fun onResume() {
        super.onResume()
        viewModel.inputs.resume()
    }

    private fun getArguments(): Arguments {
        return requireNotNull(intent.extras?.getParcelableObject(ARGS, Arguments::class.java)) { "No arguments provided" }
    }

    private fun initFragment() {
        val fragment = NavigationFragment.newInstance(NavigationArguments.Flow(args))
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            // Tags the fragment with its class name and replaces whatever is in the container.
            replace(
                binding.fragmentContainer.id,
                fragment,
                fragment::class.java.name
            )
        }
    }

    private fun setupCustomStyles() {
        with(viewModel.inputs) {
            customizeStatusBarColor(window, args.conversationOptions.theme.isDarkModeEnabled(this@NavigationActivity))
        }
    }

    private fun setupStatusBar() {
        // Dark mode uses the theme's dark colour; otherwise the g1 colour resource plus
        // showLightStatusBar.
        if (args.conversationOptions.theme.isDarkModeEnabled(this)) {
            setStatusBarColor(color = args.conversationOptions.theme.darkColor)
        } else {
            setStatusBarColor(ContextCompat.getColor(this, R.color.landazo_core_g1))
            showLightStatusBar()
        }
    }

    private fun addOnBackPressedCallback() {
        onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        viewModel.inputs.trackOnBackPressedEvent()
                        // Disabled first, so the re-dispatched back press skips this callback and
                        // reaches default handling instead of looping.
                        isEnabled = false
                        this@NavigationActivity.onBackPressed()
                    }
                }
        )
    }

    companion object {
        private const val ARGS = "args_conversation_activity"
        /**
         * SINGLE_TOP with CLEAR_TOP reuses an existing instance and clears activities above it;
         * NEW_TASK allows starting from a non-activity context.
         */
        internal fun newInstance(context: Context, args: Arguments) =
            Intent(context, NavigationActivity::class.java)
                .putExtra(ARGS, args)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
