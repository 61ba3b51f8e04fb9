/*
 * Builds FloatingCommentCreationVM instances from twenty-four javax.inject providers held in final
 * fields. get() resolves eighteen of them and passes them in order to newInstance, which calls the
 * view model constructor. It then resolves the other six and hands them to
 * BaseViewModel_MembersInjector, so those members are set before the instance is returned. create
 * is a static route to the same constructor with the same parameter order. The factory holds no
 * mutable state, and each get() asks every provider again, so whether view models share
 * dependencies depends on how each provider is scoped.
 */
package landaZo.core.presentation.flow.comment.floating;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.OWPermissionsProvider;
import landaZo.core.android.OWAccessoryViewManagerInternal;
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

/**
 * Implementing dagger.internal.Factory lets a component use this object wherever a Provider of the
 * view model is expected; each call to get() yields a separate view model.
 */
public final class FloatingCommentCreationVM_Factory
    implements Factory<FloatingCommentCreationVM> {
  private final Provider<TypingCommentUseCase> typingCommentUseCaseProvider;

  private final Provider<CustomizeViewUseCase> customizeViewUseCaseProvider;

  private final Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider;

  private final Provider<OWAccessoryViewManagerInternal> accessoryViewManagerProvider;

  /**
   * Supplies the SendErrorEventUseCase passed to the constructor. It is a separate provider from
   * sendErrorEventUseCaseProvider, which feeds the member injected afterwards, so the two may hand
   * out different instances unless both wrap the same scoped binding.
   */
  private final Provider<SendErrorEventUseCase> errorEventUseCaseProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<CreateCommentUseCase> createCommentUseCaseProvider;

  private final Provider<StartLoginUIFlowUseCase> startLoginUIFlowUseCaseProvider;

  private final Provider<CloudinarySignUseCase> cloudinarySignUseCaseProvider;

  private final Provider<GetConnectNetworksUseCase> getConnectedNetworksUseCaseProvider;

  private final Provider<GetUserMentionsUseCase> getUserMentionsUseCaseProvider;

  private final Provider<OWPermissionsProvider> permissionsProvider;

  private final Provider<GetGiphyProviderUseCase> getGiphyProviderUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  /**
   * This provider and the five after it are not used for construction; get() resolves them only
   * after the constructor has returned, to inject members.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * Only stores the providers and resolves none of them, so no dependency is created until get()
   * runs. Arguments are matched by position and several share a type, for example the two
   * Provider<SendErrorEventUseCase> parameters, so swapping two of them still compiles but wires
   * the wrong objects.
   */
  public FloatingCommentCreationVM_Factory(
      Provider<TypingCommentUseCase> typingCommentUseCaseProvider,
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider,
      Provider<OWAccessoryViewManagerInternal> accessoryViewManagerProvider,
      Provider<SendErrorEventUseCase> errorEventUseCaseProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<CreateCommentUseCase> createCommentUseCaseProvider,
      Provider<StartLoginUIFlowUseCase> startLoginUIFlowUseCaseProvider,
      Provider<CloudinarySignUseCase> cloudinarySignUseCaseProvider,
      Provider<GetConnectNetworksUseCase> getConnectedNetworksUseCaseProvider,
      Provider<GetUserMentionsUseCase> getUserMentionsUseCaseProvider,
      Provider<OWPermissionsProvider> permissionsProvider,
      Provider<GetGiphyProviderUseCase> getGiphyProviderUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    this.typingCommentUseCaseProvider = typingCommentUseCaseProvider;
    this.customizeViewUseCaseProvider = customizeViewUseCaseProvider;
    this.viewActionCallbackUseCaseProvider = viewActionCallbackUseCaseProvider;
    this.accessoryViewManagerProvider = accessoryViewManagerProvider;
    this.errorEventUseCaseProvider = errorEventUseCaseProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.createCommentUseCaseProvider = createCommentUseCaseProvider;
    this.startLoginUIFlowUseCaseProvider = startLoginUIFlowUseCaseProvider;
    this.cloudinarySignUseCaseProvider = cloudinarySignUseCaseProvider;
    this.getConnectedNetworksUseCaseProvider = getConnectedNetworksUseCaseProvider;
    this.getUserMentionsUseCaseProvider = getUserMentionsUseCaseProvider;
    this.permissionsProvider = permissionsProvider;
    this.getGiphyProviderUseCaseProvider = getGiphyProviderUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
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
  public FloatingCommentCreationVM get() {
    // Java evaluates these arguments left to right, so the providers are called in this order. If
    // one of them throws, the providers after it are not called and no view model is built. The
    // result has been constructed but its six injected members are not yet set.
    FloatingCommentCreationVM instance = newInstance(typingCommentUseCaseProvider.get(), customizeViewUseCaseProvider.get(), viewActionCallbackUseCaseProvider.get(), accessoryViewManagerProvider.get(), errorEventUseCaseProvider.get(), commentRepositoryProvider.get(), createCommentUseCaseProvider.get(), startLoginUIFlowUseCaseProvider.get(), cloudinarySignUseCaseProvider.get(), getConnectedNetworksUseCaseProvider.get(), getUserMentionsUseCaseProvider.get(), permissionsProvider.get(), getGiphyProviderUseCaseProvider.get(), resourceProvider.get(), authorizationRepositoryProvider.get(), sharedPreferencesProvider.get(), dispatchersProvider.get(), getConfigUseCaseProvider.get());
    // Member injection has to follow construction because it needs the finished instance. These
    // six setters use the same order as FloatingCommentCreationVM_MembersInjector.injectMembers,
    // so the two routes leave an instance in the same state.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    // Sets the member from sendErrorEventUseCaseProvider, which is distinct from the
    // errorEventUseCaseProvider value already passed to the constructor above.
    BaseViewModel_MembersInjector.injectSendErrorEventUseCase(instance, sendErrorEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectErrorEventCreator(instance, errorEventCreatorProvider.get());
    BaseViewModel_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectEnableLandscapeUseCase(instance, enableLandscapeUseCaseProvider.get());
    // A fresh view model is returned on every call, and the factory keeps no reference to it.
    return instance;
  }

  /**
   * Static alternative to the constructor that only forwards its arguments, so it has the same
   * twenty-four-parameter positional order and the same risk when same-typed providers are
   * swapped.
   */
  public static FloatingCommentCreationVM_Factory create(
      Provider<TypingCommentUseCase> typingCommentUseCaseProvider,
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider,
      Provider<OWAccessoryViewManagerInternal> accessoryViewManagerProvider,
      Provider<SendErrorEventUseCase> errorEventUseCaseProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<CreateCommentUseCase> createCommentUseCaseProvider,
      Provider<StartLoginUIFlowUseCase> startLoginUIFlowUseCaseProvider,
      Provider<CloudinarySignUseCase> cloudinarySignUseCaseProvider,
      Provider<GetConnectNetworksUseCase> getConnectedNetworksUseCaseProvider,
      Provider<GetUserMentionsUseCase> getUserMentionsUseCaseProvider,
      Provider<OWPermissionsProvider> permissionsProvider,
      Provider<GetGiphyProviderUseCase> getGiphyProviderUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    return new FloatingCommentCreationVM_Factory(typingCommentUseCaseProvider, customizeViewUseCaseProvider, viewActionCallbackUseCaseProvider, accessoryViewManagerProvider, errorEventUseCaseProvider, commentRepositoryProvider, createCommentUseCaseProvider, startLoginUIFlowUseCaseProvider, cloudinarySignUseCaseProvider, getConnectedNetworksUseCaseProvider, getUserMentionsUseCaseProvider, permissionsProvider, getGiphyProviderUseCaseProvider, resourceProvider, authorizationRepositoryProvider, sharedPreferencesProvider, dispatchersProvider, getConfigUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, userUseCaseProvider, enableLandscapeUseCaseProvider);
  }

  /**
   * Performs only the constructor call. The six members that get() sets afterwards are not set
   * here, so code that calls this directly must inject them separately, for example through
   * FloatingCommentCreationVM_MembersInjector.
   */
  public static FloatingCommentCreationVM newInstance(
      TypingCommentUseCase typingCommentUseCase, CustomizeViewUseCase customizeViewUseCase,
      ViewActionCallbackUseCase viewActionCallbackUseCase,
      OWAccessoryViewManagerInternal accessoryViewManager,
      SendErrorEventUseCase errorEventUseCase, CommentRepository commentRepository,
      CreateCommentUseCase createCommentUseCase,
      StartLoginUIFlowUseCase startLoginUIFlowUseCase,
      CloudinarySignUseCase cloudinarySignUseCase,
      GetConnectNetworksUseCase getConnectedNetworksUseCase,
      GetUserMentionsUseCase getUserMentionsUseCase, OWPermissionsProvider permissionsProvider,
      GetGiphyProviderUseCase getGiphyProviderUseCase, ResourceProvider resourceProvider,
      AuthorizationRepository authorizationRepository,
      SharedPreferencesProvider sharedPreferencesProvider, DispatchersProvider dispatchersProvider,
      GetConfigUseCase getConfigUseCase) {
    // Argument order must match the FloatingCommentCreationVM constructor exactly. Because
    // errorEventUseCase and another parameter could share a type, a mismatch would not necessarily
    // fail to compile.
    return new FloatingCommentCreationVM(typingCommentUseCase, customizeViewUseCase, viewActionCallbackUseCase, accessoryViewManager, errorEventUseCase, commentRepository, createCommentUseCase, startLoginUIFlowUseCase, cloudinarySignUseCase, getConnectedNetworksUseCase, getUserMentionsUseCase, permissionsProvider, getGiphyProviderUseCase, resourceProvider, authorizationRepository, sharedPreferencesProvider, dispatchersProvider, getConfigUseCase);
  }
}
