package landaZo.core.presentation.flow.profile

import javax.inject.Inject
import landaZo.core.data.repository.AuthorizationRepository
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.usecase.FollowUseCase
import landaZo.core.domain.usecase.GetConfigUseCase
import landaZo.core.domain.usecase.GetPostsUseCase
import landaZo.core.domain.usecase.GetProfileUseCase
import landaZo.core.domain.usecase.GetUserUseCase
import landaZo.core.domain.usecase.SendEventUseCase
import landaZo.core.domain.usecase.UnFollowUseCase
import landaZo.core.presentation.base.BaseViewModel
import landaZo.core.utils.FormatHelper
import landaZo.core.utils.ResourceProvider
import landaZo.core.utils.coroutine.DispatchersProvider

/**
 * The view model ProfileViewModel_Factory builds and the Dagger graph binds (ViewModelsModule,
 * CoreComponent.injectProfileActivity). No screen uses it: a profile opens through the web module
 * (openProfileFromComment, WebSDKProvider).
 */
@Suppress("UNUSED_PARAMETER")
internal class ProfileViewModel @Inject constructor(
    sharedPreferencesProvider: SharedPreferencesProvider,
    authorizationRepository: AuthorizationRepository,
    dispatchers: DispatchersProvider,
    getConfigUseCase: GetConfigUseCase,
    eventUseCase: SendEventUseCase,
    resourceProvider: ResourceProvider,
    getProfileUseCase: GetProfileUseCase,
    formatHelper: FormatHelper,
    followUseCase: FollowUseCase,
    unFollowUseCase: UnFollowUseCase,
    getPostsUseCase: GetPostsUseCase,
    getUserUseCase: GetUserUseCase
) : BaseViewModel(sharedPreferencesProvider, authorizationRepository, dispatchers, getConfigUseCase, resourceProvider)
