/*
 * Builds CommentCreationVM view models in two stages. First, seventeen providers feed the
 * constructor through newInstance; then six more supply fields that BaseViewModel_MembersInjector
 * writes into the new instance. All providers are stored side by side and passed through create
 * and the constructor in one fixed order, so positions, not names, tie each provider to its slot.
 * get() is the only path here that does both stages; newInstance alone returns an object whose
 * base-class fields are unset. The field stage matches what CommentCreationVM_MembersInjector does
 * for an existing instance.
 */
package landaZo.core.presentation.flow.comment;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.OWPermissionsProvider;
import landaZo.core.data.repository.AuthorizationRepository;
import landaZo.core.data.repository.CommentRepository;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.usecase.CloudinarySignUseCase;
import landaZo.core.domain.usecase.CreateCommentUseCase;
import landaZo.core.domain.usecase.CustomizeViewUseCase;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.GetConfigUseCase;
import landaZo.core.domain.usecase.GetConnectNetworksUseCase;
import landaZo.core.domain.usecase.GetGiphyProviderUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.domain.usecase.StartLoginUIFlowUseCase;
import landaZo.core.domain.usecase.TypingCommentUseCase;
import landaZo.core.domain.usecase.ViewActionCallbackUseCase;
import landaZo.core.domain.usecase.user.GetUserMentionsUseCase;
import landaZo.core.presentation.base.BaseViewModel_MembersInjector;
import landaZo.core.utils.ResourceProvider;
import landaZo.core.utils.coroutine.DispatchersProvider;

public final class CommentCreationVM_Factory implements Factory<CommentCreationVM> {
  /**
   * Each field keeps a Provider rather than a value, so nothing is resolved when the factory is
   * created, only when get() runs.
   */
  private final Provider<CreateCommentUseCase> createCommentUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<StartLoginUIFlowUseCase> startLoginUIFlowUseCaseProvider;

  private final Provider<TypingCommentUseCase> typingCommentUseCaseProvider;

  /**
   * Feeds the constructor's errorEventUseCase argument. It is a separate Provider from
   * sendErrorEventUseCaseProvider even though both yield SendErrorEventUseCase, so the view model
   * may receive two different objects or the same one, depending on how each is bound.
   */
  private final Provider<SendErrorEventUseCase> errorEventUseCaseProvider;

  private final Provider<CustomizeViewUseCase> customizeViewUseCaseProvider;

  private final Provider<CloudinarySignUseCase> cloudinarySignUseCaseProvider;

  private final Provider<GetConnectNetworksUseCase> getConnectedNetworksUseCaseProvider;

  private final Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider;

  private final Provider<GetUserMentionsUseCase> getUserMentionsUseCaseProvider;

  /**
   * Provider of an OWPermissionsProvider object; its get() returns that object, which becomes the
   * constructor's permissionsProvider argument.
   */
  private final Provider<OWPermissionsProvider> permissionsProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<GetGiphyProviderUseCase> getGiphyProviderUseCaseProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Last of the seventeen providers whose values go to the constructor. Every provider declared
   * after it is used only for field injection in get().
   */
  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  /**
   * First of six providers for members set through BaseViewModel_MembersInjector. They are read
   * only after construction and are never passed to newInstance.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  /**
   * Supplies the value for injectSendErrorEventUseCase, distinct from errorEventUseCaseProvider,
   * which goes to the constructor.
   */
  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * Takes all twenty-three providers in the exact order create passes them: constructor
   * dependencies first, base-class field dependencies last. Swapping two providers of the same
   * type, such as the two SendErrorEventUseCase ones, would still compile but would route objects
   * to the wrong slot.
   */
  public CommentCreationVM_Factory(
      Provider<CreateCommentUseCase> createCommentUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<StartLoginUIFlowUseCase> startLoginUIFlowUseCaseProvider,
      Provider<TypingCommentUseCase> typingCommentUseCaseProvider,
      Provider<SendErrorEventUseCase> errorEventUseCaseProvider,
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<CloudinarySignUseCase> cloudinarySignUseCaseProvider,
      Provider<GetConnectNetworksUseCase> getConnectedNetworksUseCaseProvider,
      Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider,
      Provider<GetUserMentionsUseCase> getUserMentionsUseCaseProvider,
      Provider<OWPermissionsProvider> permissionsProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<GetGiphyProviderUseCase> getGiphyProviderUseCaseProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    this.createCommentUseCaseProvider = createCommentUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.startLoginUIFlowUseCaseProvider = startLoginUIFlowUseCaseProvider;
    this.typingCommentUseCaseProvider = typingCommentUseCaseProvider;
    this.errorEventUseCaseProvider = errorEventUseCaseProvider;
    this.customizeViewUseCaseProvider = customizeViewUseCaseProvider;
    this.cloudinarySignUseCaseProvider = cloudinarySignUseCaseProvider;
    this.getConnectedNetworksUseCaseProvider = getConnectedNetworksUseCaseProvider;
    this.viewActionCallbackUseCaseProvider = viewActionCallbackUseCaseProvider;
    this.getUserMentionsUseCaseProvider = getUserMentionsUseCaseProvider;
    this.permissionsProvider = permissionsProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.getGiphyProviderUseCaseProvider = getGiphyProviderUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.enableLandscapeUseCaseProvider = enableLandscapeUseCaseProvider;
  }

  @Override
  public CommentCreationVM get() {
    // Every provider is asked once per call, left to right in argument order. Each get() therefore
    // yields a new view model whose constructor dependencies are all fetched before any field
    // dependency; the six member providers are not touched until the object exists.
    CommentCreationVM instance = newInstance(createCommentUseCaseProvider.get(), resourceProvider.get(), startLoginUIFlowUseCaseProvider.get(), typingCommentUseCaseProvider.get(), errorEventUseCaseProvider.get(), customizeViewUseCaseProvider.get(), cloudinarySignUseCaseProvider.get(), getConnectedNetworksUseCaseProvider.get(), viewActionCallbackUseCaseProvider.get(), getUserMentionsUseCaseProvider.get(), permissionsProvider.get(), commentRepositoryProvider.get(), getGiphyProviderUseCaseProvider.get(), sharedPreferencesProvider.get(), authorizationRepositoryProvider.get(), dispatchersProvider.get(), getConfigUseCaseProvider.get());
    // These six setter calls fill fields the constructor does not take. The instance is returned
    // only after all of them, so callers of get() never see it with these fields unset.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendErrorEventUseCase(instance, sendErrorEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectErrorEventCreator(instance, errorEventCreatorProvider.get());
    BaseViewModel_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectEnableLandscapeUseCase(instance, enableLandscapeUseCaseProvider.get());
    return instance;
  }

  /**
   * Static entry that wraps the providers in a factory without fetching any of them; values are
   * drawn only when get() runs.
   */
  public static CommentCreationVM_Factory create(
      Provider<CreateCommentUseCase> createCommentUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<StartLoginUIFlowUseCase> startLoginUIFlowUseCaseProvider,
      Provider<TypingCommentUseCase> typingCommentUseCaseProvider,
      Provider<SendErrorEventUseCase> errorEventUseCaseProvider,
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<CloudinarySignUseCase> cloudinarySignUseCaseProvider,
      Provider<GetConnectNetworksUseCase> getConnectedNetworksUseCaseProvider,
      Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider,
      Provider<GetUserMentionsUseCase> getUserMentionsUseCaseProvider,
      Provider<OWPermissionsProvider> permissionsProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<GetGiphyProviderUseCase> getGiphyProviderUseCaseProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    // Passes the providers through unchanged in constructor order. Adding a dependency therefore
    // means updating the field list, the constructor, create, get() and, for constructor
    // dependencies, newInstance together.
    return new CommentCreationVM_Factory(createCommentUseCaseProvider, resourceProvider, startLoginUIFlowUseCaseProvider, typingCommentUseCaseProvider, errorEventUseCaseProvider, customizeViewUseCaseProvider, cloudinarySignUseCaseProvider, getConnectedNetworksUseCaseProvider, viewActionCallbackUseCaseProvider, getUserMentionsUseCaseProvider, permissionsProvider, commentRepositoryProvider, getGiphyProviderUseCaseProvider, sharedPreferencesProvider, authorizationRepositoryProvider, dispatchersProvider, getConfigUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, userUseCaseProvider, enableLandscapeUseCaseProvider);
  }

  /**
   * Builds the view model from ready objects, with only the seventeen constructor dependencies.
   * The result lacks the base-class fields, so a caller using it directly must inject them
   * afterwards, for example through CommentCreationVM_MembersInjector.
   */
  public static CommentCreationVM newInstance(CreateCommentUseCase createCommentUseCase,
      ResourceProvider resourceProvider, StartLoginUIFlowUseCase startLoginUIFlowUseCase,
      TypingCommentUseCase typingCommentUseCase, SendErrorEventUseCase errorEventUseCase,
      CustomizeViewUseCase customizeViewUseCase, CloudinarySignUseCase cloudinarySignUseCase,
      GetConnectNetworksUseCase getConnectedNetworksUseCase,
      ViewActionCallbackUseCase viewActionCallbackUseCase,
      GetUserMentionsUseCase getUserMentionsUseCase, OWPermissionsProvider permissionsProvider,
      CommentRepository commentRepository, GetGiphyProviderUseCase getGiphyProviderUseCase,
      SharedPreferencesProvider sharedPreferencesProvider,
      AuthorizationRepository authorizationRepository, DispatchersProvider dispatchersProvider,
      GetConfigUseCase getConfigUseCase) {
    // Hands every argument straight to the constructor in the order received; no value is checked
    // or altered here.
    return new CommentCreationVM(createCommentUseCase, resourceProvider, startLoginUIFlowUseCase, typingCommentUseCase, errorEventUseCase, customizeViewUseCase, cloudinarySignUseCase, getConnectedNetworksUseCase, viewActionCallbackUseCase, getUserMentionsUseCase, permissionsProvider, commentRepository, getGiphyProviderUseCase, sharedPreferencesProvider, authorizationRepository, dispatchersProvider, getConfigUseCase);
  }
}
