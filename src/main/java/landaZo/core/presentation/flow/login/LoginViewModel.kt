/*
 * Drives the login screen only through LiveData. loadInitialState fills the icon, title, logo and
 * network list. A network click sends an analytics event and emits that network's login URL. The
 * deep link back leads either to a token refresh or to an error. Terms and privacy clicks emit
 * nothing until setupTermsAndConditions stores their URLs. Calls from the screen set values
 * directly, while results inside execute blocks are sent with postValue.
 */
package landaZo.core.presentation.flow.login

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import landaZo.common.analytics.AnalyticsEventType
import landaZo.core.R
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.LandaZoConnect
import landaZo.core.domain.model.Logo
import landaZo.core.domain.model.config.Config
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetConnectNetworksUseCase
import landaZo.core.domain.usecase.GetSocialNetworkUrlUseCase
import landaZo.core.domain.usecase.RefreshUserTokenUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.presentation.base.BaseViewModel
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.coroutine.DispatchersProvider

/**
 * The social login screen: the configured networks, the terms and privacy links, and the login itself. A
 * network opens its login page; the page comes back through the deep link, ending in /success (the user's
 * token is refreshed and the screen closes) or /failure (the error is shown).
 */
internal class LoginViewModel @Inject constructor(
    sharedPreferencesProvider: SharedPreferencesProvider,
    getConfigUseCase: GetConfigUseCase,
    authorizationRepository: AuthorizationRepository,
    dispatchers: DispatchersProvider,
    private val getSocialNetworkUrlUseCase: GetSocialNetworkUrlUseCase,
    private val eventUseCase: SendEventUseCase,
    private val getConnectNetworksUseCase: GetConnectNetworksUseCase,
    resourceProvider: ResourceProvider,
    private val refreshUserTokenUseCase: RefreshUserTokenUseCase
) : BaseViewModel(sharedPreferencesProvider, authorizationRepository, dispatchers, getConfigUseCase, resourceProvider) {

    private val _appIconLiveData = MutableLiveData<Drawable?>()
    val appIconLiveData: LiveData<Drawable?> = _appIconLiveData

    private val _titleLiveData = MutableLiveData<CharSequence>()
    val titleLiveData: LiveData<CharSequence> = _titleLiveData

    private val _navigateToTermsLiveData = MutableLiveData<String>()
    val navigateToTermsLiveData: LiveData<String> = _navigateToTermsLiveData

    private val _navigateToPrivacyPolicyLiveData = MutableLiveData<String>()
    val navigateToPrivacyPolicyLiveData: LiveData<String> = _navigateToPrivacyPolicyLiveData

    private val _navigateToLoginLiveData = MutableLiveData<String>()
    val navigateToLoginLiveData: LiveData<String> = _navigateToLoginLiveData

    private val _connectNetworksLiveData = MutableLiveData<List<LandaZoConnect>>()
    val connectNetworksLiveData: LiveData<List<LandaZoConnect>> = _connectNetworksLiveData

    private val _openWebLogoLiveData = MutableLiveData<Logo>()
    val openWebLogoLiveData: LiveData<Logo> = _openWebLogoLiveData

    /**
     * Unit streams act as one-shot signals to the screen. Being LiveData, the last value is handed
     * again to any observer that subscribes later.
     */
    private val _closeScreenLiveData = MutableLiveData<Unit>()
    val closeScreenLiveData: LiveData<Unit> = _closeScreenLiveData

    /**
     * Loading is shown and hidden through two separate streams rather than one boolean, so the
     * screen reacts to whichever fired last.
     */
    private val _showLoadingLiveData = MutableLiveData<Unit>()
    val showLoadingLiveData: LiveData<Unit> = _showLoadingLiveData

    private val _hideLoadingLiveData = MutableLiveData<Unit>()
    val hideLoadingLiveData: LiveData<Unit> = _hideLoadingLiveData

    private val _showErrorLiveData = MutableLiveData<String>()
    val showErrorLiveData: LiveData<String> = _showErrorLiveData

    /**
     * These stay null until setupTermsAndConditions runs, or when the config's mobileSdk lacks
     * them. The matching clicks are then ignored.
     */
    private var termsUrl: String? = null
    private var privacyPolicyUrl: String? = null
    /**
     * Compared by Uri equality, so only an exact repeat of the last handled link is skipped.
     */
    private var handledDeepLink: Uri? = null

    fun loadInitialState() {
        _appIconLiveData.value = resourceProvider.getAppIcon()
        _titleLiveData.value = resourceProvider.getString(R.string.landazo_core_login)
        _openWebLogoLiveData.value = Logo(resourceProvider.getString(R.string.landazo_core_powered), null)
        // A Success with null data shows an empty list rather than an error.
        when (val networks = getConnectNetworksUseCase.execute()) {
            is LandaZoResponse.Success -> _connectNetworksLiveData.value = networks.data.orEmpty()
            is LandaZoResponse.Error -> _showErrorLiveData.value = networks.error.message.orEmpty()
        }
    }

    fun setupTermsAndConditions(config: Config) {
        termsUrl = config.mobileSdk?.openWebTermsUrl
        privacyPolicyUrl = config.mobileSdk?.openWebPrivacyUrl
    }

    fun onTermsClicked() {
        termsUrl?.let { _navigateToTermsLiveData.value = it }
    }

    fun onPrivacyPolicyClicked() {
        privacyPolicyUrl?.let { _navigateToPrivacyPolicyLiveData.value = it }
    }

    fun onLoginClicked(network: LandaZoConnect) {
        // The analytics event is sent inside execute. The URL lookup below runs right away and
        // does not wait for it.
        execute {
            eventUseCase.sendEvent(AnalyticsEventType.LOGIN_CLICKED, SendEventUseCase.InParam(currentPostId))
        }
        when (val url = getSocialNetworkUrlUseCase.getUrl(network.socialConnect)) {
            is LandaZoResponse.Success -> _navigateToLoginLiveData.value = url.data
            is LandaZoResponse.Error -> _showErrorLiveData.value = url.error.message.orEmpty()
        }
    }

    /**
     * The login page came back. The same deep link is delivered on every resume, so each is handled once.
     */
    fun onDeeplinkResponse(uri: Uri) {
        if (uri == handledDeepLink) return
        handledDeepLink = uri
        // Any last segment other than "success" shows the general error, whatever the link says.
        // That includes /failure and a link with no path, whose lastPathSegment is null.
        if (uri.lastPathSegment != LOGIN_SUCCESS) {
            _showErrorLiveData.value = resourceProvider.getString(R.string.landazo_core_general_error)
            return
        }
        // Shown before the refresh starts. Hide is posted after either outcome, so both success
        // and error end the loading state.
        _showLoadingLiveData.value = Unit
        execute {
            // On Error, the response's message is used, or the general error string when it has
            // none.
            when (val response = refreshUserTokenUseCase.execute(currentPostId)) {
                is LandaZoResponse.Success -> _closeScreenLiveData.postValue(Unit)
                is LandaZoResponse.Error -> _showErrorLiveData.postValue(
                    response.error.message ?: resourceProvider.getString(R.string.landazo_core_general_error)
                )
            }
            _hideLoadingLiveData.postValue(Unit)
        }
    }

    /**
     * The screen is gone (or being recreated): a login still running shows no loading view on the next one.
     */
    fun onScreenDestroyed() {
        _hideLoadingLiveData.value = Unit
    }

    private companion object {
        /**
         * Matched against the deep link's last path segment.
         */
        const val LOGIN_SUCCESS = "success"
    }
}
