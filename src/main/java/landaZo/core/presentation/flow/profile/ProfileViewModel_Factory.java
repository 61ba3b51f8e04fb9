/*
 * Builds ProfileViewModel objects in two stages. The factory stores eighteen providers, and each
 * get() call first resolves twelve of them into constructor arguments through newInstance. It then
 * resolves the other six and passes each to a matching BaseViewModel_MembersInjector method,
 * returning the instance only after all six injections finish. create and the public constructor
 * take the same eighteen providers in the same order. get() reads every provider again on each
 * call, so each view model receives whatever its providers yield at that moment.
 */
package landaZo.core.presentation.flow.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.repository.AuthorizationRepository;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.FollowUseCase;
import landaZo.core.domain.usecase.GetConfigUseCase;
import landaZo.core.domain.usecase.GetPostsUseCase;
import landaZo.core.domain.usecase.GetProfileUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.domain.usecase.UnFollowUseCase;
import landaZo.core.presentation.base.BaseViewModel_MembersInjector;
import landaZo.core.utils.FormatHelper;
import landaZo.core.utils.ResourceProvider;
import landaZo.core.utils.coroutine.DispatchersProvider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  /**
   * Kept apart from sendEventUseCaseProvider although both supply SendEventUseCase: this one feeds
   * the constructor and the other feeds member injection, so the two can yield different objects
   * if the providers differ.
   */
  private final Provider<SendEventUseCase> eventUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<FollowUseCase> followUseCaseProvider;

  private final Provider<UnFollowUseCase> unFollowUseCaseProvider;

  private final Provider<GetPostsUseCase> getPostsUseCaseProvider;

  /**
   * Supplies the constructor's userUseCase argument; userUseCaseProvider, of the same type, is
   * used only for member injection.
   */
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Used only by injectSendEventUseCase in get(); eventUseCaseProvider holds the constructor's
   * value of the same type.
   */
  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  /**
   * Feeds injectUserUseCase only, independently of getUserUseCaseProvider, which feeds the
   * constructor.
   */
  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * Arguments are stored as given, with no null checks. Two pairs of parameters share a type
   * (SendEventUseCase and GetUserUseCase), so swapping either pair still compiles, and callers
   * must follow the declared order exactly.
   */
  public ProfileViewModel_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<SendEventUseCase> eventUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<FollowUseCase> followUseCaseProvider,
      Provider<UnFollowUseCase> unFollowUseCaseProvider,
      Provider<GetPostsUseCase> getPostsUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    // get() pairs each field with a specific constructor slot or injector method, so renaming or
    // reordering a field must be matched there.
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.eventUseCaseProvider = eventUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.followUseCaseProvider = followUseCaseProvider;
    this.unFollowUseCaseProvider = unFollowUseCaseProvider;
    this.getPostsUseCaseProvider = getPostsUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.enableLandscapeUseCaseProvider = enableLandscapeUseCaseProvider;
  }

  /**
   * Each call resolves all eighteen providers once and assembles one new ProfileViewModel; nothing
   * is cached between calls.
   */
  @Override
  public ProfileViewModel get() {
    // Only the first twelve providers are resolved here, in the exact parameter order of
    // newInstance.
    ProfileViewModel instance = newInstance(sharedPreferencesProvider.get(), authorizationRepositoryProvider.get(), dispatchersProvider.get(), getConfigUseCaseProvider.get(), eventUseCaseProvider.get(), resourceProvider.get(), getProfileUseCaseProvider.get(), formatHelperProvider.get(), followUseCaseProvider.get(), unFollowUseCaseProvider.get(), getPostsUseCaseProvider.get(), getUserUseCaseProvider.get());
    // Member injection runs after construction, so none of these six values is injected yet while
    // the ProfileViewModel constructor body executes, and code there cannot rely on them.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendErrorEventUseCase(instance, sendErrorEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectErrorEventCreator(instance, errorEventCreatorProvider.get());
    BaseViewModel_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectEnableLandscapeUseCase(instance, enableLandscapeUseCaseProvider.get());
    // Both stages are done by this point, so the caller receives a fully injected object.
    return instance;
  }

  /**
   * Static wrapper over the constructor that adds no caching, so each call yields a new factory
   * holding the given providers.
   */
  public static ProfileViewModel_Factory create(
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<SendEventUseCase> eventUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<FollowUseCase> followUseCaseProvider,
      Provider<UnFollowUseCase> unFollowUseCaseProvider,
      Provider<GetPostsUseCase> getPostsUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    return new ProfileViewModel_Factory(sharedPreferencesProvider, authorizationRepositoryProvider, dispatchersProvider, getConfigUseCaseProvider, eventUseCaseProvider, resourceProvider, getProfileUseCaseProvider, formatHelperProvider, followUseCaseProvider, unFollowUseCaseProvider, getPostsUseCaseProvider, getUserUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, userUseCaseProvider, enableLandscapeUseCaseProvider);
  }

  /**
   * Runs the constructor stage alone: an object built here has none of the six base members
   * injected unless the caller applies BaseViewModel_MembersInjector itself, as get() does.
   */
  public static ProfileViewModel newInstance(
      SharedPreferencesProvider sharedPreferencesProvider,
      AuthorizationRepository authorizationRepository, DispatchersProvider dispatchersProvider,
      GetConfigUseCase getConfigUseCase, SendEventUseCase eventUseCase,
      ResourceProvider resourceProvider, GetProfileUseCase getProfileUseCase,
      FormatHelper formatHelper, FollowUseCase followUseCase, UnFollowUseCase unFollowUseCase,
      GetPostsUseCase getPostsUseCase, GetUserUseCase userUseCase) {
    return new ProfileViewModel(sharedPreferencesProvider, authorizationRepository, dispatchersProvider, getConfigUseCase, eventUseCase, resourceProvider, getProfileUseCase, formatHelper, followUseCase, unFollowUseCase, getPostsUseCase, userUseCase);
  }
}
