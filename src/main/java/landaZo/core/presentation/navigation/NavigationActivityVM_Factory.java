/*
 * Builds NavigationActivityVM in two phases: six dependencies go through the constructor via
 * newInstance, then six more are set on the finished instance through
 * BaseViewModel_MembersInjector's static helpers. All twelve providers are stored by the
 * constructor and only resolved inside get, once per call. Because the member writes come after
 * the constructor returns, the constructor body cannot rely on those six fields having been set by
 * this code. NavigationActivityVM_MembersInjector performs the same six member writes in the same
 * order, but this factory makes those calls itself.
 */
package landaZo.core.presentation.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.repository.AuthorizationRepository;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.usecase.CustomizeViewUseCase;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.GetConfigUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.presentation.base.BaseViewModel_MembersInjector;
import landaZo.core.utils.ResourceProvider;
import landaZo.core.utils.coroutine.DispatchersProvider;

public final class NavigationActivityVM_Factory
    implements Factory<NavigationActivityVM> {
  /**
   * The first six providers, down to getConfigUseCaseProvider, supply the constructor arguments.
   */
  private final Provider<CustomizeViewUseCase> customizeViewUseCaseProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  /**
   * This provider and the five after it are not constructor arguments; get writes their values
   * onto the instance after it is created.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * Parameter order matches create and must stay aligned with it, since create forwards its
   * arguments by position.
   */
  public NavigationActivityVM_Factory(
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    this.customizeViewUseCaseProvider = customizeViewUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.resourceProvider = resourceProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.enableLandscapeUseCaseProvider = enableLandscapeUseCaseProvider;
  }

  @Override
  public NavigationActivityVM get() {
    // Constructor phase: only these six providers are resolved here, in the constructor's
    // parameter order.
    NavigationActivityVM instance = newInstance(customizeViewUseCaseProvider.get(), sharedPreferencesProvider.get(), authorizationRepositoryProvider.get(), dispatchersProvider.get(), resourceProvider.get(), getConfigUseCaseProvider.get());
    // Member phase starts only after construction, because the setters need an existing instance
    // to write to.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendErrorEventUseCase(instance, sendErrorEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectErrorEventCreator(instance, errorEventCreatorProvider.get());
    BaseViewModel_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectEnableLandscapeUseCase(instance, enableLandscapeUseCaseProvider.get());
    // Every call returns a new view model with all twelve dependencies applied.
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static NavigationActivityVM_Factory create(
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    return new NavigationActivityVM_Factory(customizeViewUseCaseProvider, sharedPreferencesProvider, authorizationRepositoryProvider, dispatchersProvider, resourceProvider, getConfigUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, userUseCaseProvider, enableLandscapeUseCaseProvider);
  }

  /**
   * Runs only the constructor phase; an instance built this way does not get the six base members
   * unless they are set separately, for example through NavigationActivityVM_MembersInjector.
   */
  public static NavigationActivityVM newInstance(CustomizeViewUseCase customizeViewUseCase,
      SharedPreferencesProvider sharedPreferencesProvider,
      AuthorizationRepository authorizationRepository, DispatchersProvider dispatchersProvider,
      ResourceProvider resourceProvider, GetConfigUseCase getConfigUseCase) {
    return new NavigationActivityVM(customizeViewUseCase, sharedPreferencesProvider, authorizationRepository, dispatchersProvider, resourceProvider, getConfigUseCase);
  }
}
