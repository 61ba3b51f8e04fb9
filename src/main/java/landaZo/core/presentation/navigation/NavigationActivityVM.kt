/*
 * Backs NavigationActivity by exposing itself as both its inputs and outputs contracts, so the
 * activity talks to one instance through two narrowed views. Shared setup comes from BaseViewModel
 * through the injected preferences, authorization, dispatcher, config and resource dependencies.
 * Only status-bar customization is implemented here, delegated unchanged to CustomizeViewUseCase.
 */
package landaZo.core.presentation.navigation

import android.view.Window
import javax.inject.Inject
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.usecase.CustomizeViewUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.presentation.base.BaseViewModel
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.coroutine.DispatchersProvider

internal class NavigationActivityVM @Inject constructor(
    private val customizeViewUseCase: CustomizeViewUseCase,
    sharedPreferencesProvider: SharedPreferencesProvider,
    authorizationRepository: AuthorizationRepository,
    dispatchers: DispatchersProvider,
    resourceProvider: ResourceProvider,
    getConfigUseCase: GetConfigUseCase
) : BaseViewModel(
    sharedPreferencesProvider,
    authorizationRepository,
    dispatchers,
    getConfigUseCase,
    resourceProvider
),
    NavigationActivityVMOutputsContract,
    NavigationActivityVMInputsContract,
    NavigationActivityVMContract {

    /**
     * Returning this keeps inputs and outputs backed by the same state.
     */
    override val inputs: NavigationActivityVMInputsContract
        get() = this

    override val outputs: NavigationActivityVMOutputsContract
        get() = this

    override fun customizeStatusBarColor(window: Window, isDarkMode: Boolean) =
        customizeViewUseCase.customizeStatusBarColor(window, isDarkMode)
}
