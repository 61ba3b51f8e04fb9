/*
 * Runs the login screen, which shows social network buttons and the terms and privacy links. The
 * view model pushes icon, title, logo, loading state, errors, button list and target URLs through
 * LiveData, and observers copy them into views or open them in a Chrome custom tab. Clicks flow
 * the other way into view model methods. Order matters: injection runs first, then the layout is
 * inflated and observers are attached, and only then are the post id and initial state loaded. A
 * login result that returns as intent data is passed on each onResume.
 */
package landaZo.core.presentation.flow.login

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.R
import landaZo.core.LandaZoSdkManager
import landaZo.core.databinding.LandazoCoreActivityLoginBinding
import landaZo.core.domain.appenum.ToolbarType
import landaZo.core.domain.model.Logo
import landaZo.core.domain.model.LandaZoConnect
import landaZo.core.presentation.base.BaseMvvmActivity
import landaZo.core.utils.getThemeColor
import landaZo.core.utils.makeLinks
import landaZo.core.utils.openChromeCustomTab

internal class LoginActivity : BaseMvvmActivity<LoginViewModel>() {

    private var _binding: LandazoCoreActivityLoginBinding? = null
    /**
     * Throws if read before onCreate assigns _binding, so views must not be touched earlier.
     */
    private val binding get() = _binding!!
    private val loginAdapter = LoginAdapter()

    override val toolbarType = ToolbarType.NONE

    /**
     * Each read asks ViewModelProvider again, which returns the instance cached for this activity.
     * viewModelFactory must be injected before the first read.
     */
    override val viewModel: LoginViewModel
        get() = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before viewModel is read, because the getter
        // depends on viewModelFactory.
        LandaZoSdkManager.instance.coreComponent?.injectLoginActivity(activity = this)
        super.onCreate(savedInstanceState)
        _binding = LandazoCoreActivityLoginBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        init()
        observeViewModel()
        // A missing "post_id" extra becomes an empty string through orEmpty, not null.
        viewModel.setupPostId(intent.getStringExtra("post_id").orEmpty())
        viewModel.loadInitialState()
    }

    private fun init() {
        setupTheme()
        setupRecyclerView()
        setupViewListeners()
    }

    /**
     * Any data URI on the current intent is forwarded to the view model. An intent without data
     * does nothing.
     */
    private fun handleIntentWhenOpenedFromDeepLink() {
        val data = intent.data
        if (data != null) {
            viewModel.onDeeplinkResponse(uri = data)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that onResume, which runs after onNewIntent, reads the new
        // deep link data instead of the launch intent.
        setIntent(intent)
    }

    private fun setupViewListeners() {
        // Each pair ties a link text from string resources to the view model callback run when
        // that span is tapped.
        binding.landazoLoginTermsPrivacyPolicy.makeLinks(
            arrayOf(
                getString(R.string.landazo_core_login_terms) to {
                    viewModel.onTermsClicked()
                },
                getString(R.string.landazo_core_login_privacy_policy) to {
                    viewModel.onPrivacyPolicyClicked()
                }
            )
        )
        loginAdapter.setListener(object : LoginAdapter.LoginAdapterListener {
            override fun onClick(network: LandaZoConnect) {
                viewModel.onLoginClicked(network)
            }
        })
    }

    private fun setupTheme() {
        // Only dark mode needs changes here, so the light theme keeps the layout defaults.
        if (themeParams.isDarkModeEnabled(context = this)) {
            setupDarkMode()
        }
    }

    private fun setupRecyclerView() {
        binding.landazoLoginRecyclerView.run {
            adapter = loginAdapter
            layoutManager = LinearLayoutManager(this@LoginActivity)
        }
    }

    @SuppressWarnings("LongMethod", "ComplexMethod")
    private fun observeViewModel() {
        observe(liveData = viewModel.appIconLiveData) { appIcon ->
            binding.landazoLoginAppIcon.background = appIcon
        }
        observe(liveData = viewModel.titleLiveData) { title ->
            binding.landazoLoginTitle.text = title
        }
        observe(liveData = viewModel.navigateToTermsLiveData) { termsUrl ->
            openChromeCustomTab(url = termsUrl)
        }
        observe(liveData = viewModel.navigateToPrivacyPolicyLiveData) { privacyPolicyUrl ->
            openChromeCustomTab(url = privacyPolicyUrl)
        }
        observe(liveData = viewModel.navigateToLoginLiveData) { loginUrl ->
            openChromeCustomTab(url = loginUrl)
        }
        observe(liveData = viewModel.connectNetworksLiveData) { networks ->
            loginAdapter.setItems(networks)
        }
        // The logo is tinted with the theme colour each time a new value arrives.
        observe(liveData = viewModel.openWebLogoLiveData) { logo ->
            setupSdkLogo(logo)
            binding.landazoLoginLogo.setColorFilter(sdkLogoColor)
        }
        observe(liveData = viewModel.closeScreenLiveData) {
            finish()
        }
        // The emitted value is ignored; any emission shows the spinner.
        observe(liveData = viewModel.showLoadingLiveData) {
            binding.landazoLoginLoading.visibility = View.VISIBLE
        }
        observe(liveData = viewModel.hideLoadingLiveData) {
            binding.landazoLoginLoading.visibility = View.GONE
        }
        observe(liveData = viewModel.showErrorLiveData) { errorMessage ->
            Toast.makeText(baseContext, errorMessage, Toast.LENGTH_LONG).show()
        }
        // The config is handed straight back to the view model, which derives the terms data from
        // it.
        observe(liveData = viewModel.configLiveData) { config ->
            viewModel.setupTermsAndConditions(config)
        }
    }

    /**
     *  Tint color of the sdk logo
     */
    private val sdkLogoColor: Int
        get() = getThemeColor(R.attr.landazo_core_color_g2_g1)

    private fun setupSdkLogo(logo: Logo) {
        binding.landazoLoginPoweredBy.text = logo.poweredByText
        binding.landazoLoginLogo.setImageDrawable(logo.logoIcon)
    }

    private fun setupDarkMode() {
        // Sets the adapter flag before any buttons are bound.
        loginAdapter.setupDarkMode()
        binding.landazoLoginBackground.background = ColorDrawable(themeParams.darkColor)
    }

    override fun onDestroy() {
        // Notifies the view model before the base class tears the activity down.
        viewModel.onScreenDestroyed()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        handleIntentWhenOpenedFromDeepLink()
    }

    companion object {

        fun start(context: Context, postId: String, themeParams: LandaZoThemeParams) {
            val intent = Intent(context, LoginActivity::class.java).apply {
                // This key must match the one read in onCreate. "extra_theme_params" is not read
                // in this class.
                putExtra("post_id", postId)
                putExtra("extra_theme_params", themeParams)
            }
            context.startActivity(intent)
        }
    }
}
