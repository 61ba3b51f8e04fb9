/*
 * Builds CommentThreadVM objects under Dagger's Factory contract from thirty javax.inject
 * Providers held in final fields. Each call to get() reads one value from every provider and
 * passes twenty-four of them, in order, to the CommentThreadVM constructor through newInstance. It
 * then hands the remaining six to BaseViewModel_MembersInjector, which sets fields declared on the
 * base view model after construction. The static create method only wraps the constructor.
 * newInstance performs no member injection, so a caller that uses it directly must set the six
 * base fields itself, for example with CommentThreadVM_MembersInjector.
 */
package landaZo.core.presentation.flow.commentThread;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.android.configuration.AdditionalConfigurationProvider;
import landaZo.core.data.repository.AuthorizationRepository;
import landaZo.core.data.repository.CommentRepository;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.usecase.CustomizeViewUseCase;
import landaZo.core.domain.usecase.DeleteCommentUseCase;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.GetConfigUseCase;
import landaZo.core.domain.usecase.GetConversationUseCase;
import landaZo.core.domain.usecase.GetShareLinkUseCase;
import landaZo.core.domain.usecase.GetUserIdUseCase;
import landaZo.core.domain.usecase.GetUserSSOKeyUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.MarkedViewedCommentUseCase;
import landaZo.core.domain.usecase.MuteCommentUseCase;
import landaZo.core.domain.usecase.ProfileFeatureAvailabilityUseCase;
import landaZo.core.domain.usecase.RankCommentUseCase;
import landaZo.core.domain.usecase.ReportCommentUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.domain.usecase.SingleUseTokenUseCase;
import landaZo.core.domain.usecase.StartLoginUIFlowUseCase;
import landaZo.core.domain.usecase.ViewActionCallbackUseCase;
import landaZo.core.presentation.base.BaseViewModel_MembersInjector;
import landaZo.core.utils.CommentLabelsService;
import landaZo.core.utils.ResourceProvider;
import landaZo.core.utils.VotingServicing;
import landaZo.core.utils.WebSDKProvider;
import landaZo.core.utils.coroutine.DispatchersProvider;

/**
 * Holds providers rather than resolved values, so no dependency is looked up until get() runs, and
 * none of the fields change after construction.
 */
public final class CommentThreadVM_Factory implements Factory<CommentThreadVM> {
  /**
   * The first twenty-four provider fields, from here down to dispatchersProvider, feed constructor
   * arguments in the order newInstance declares them. The six from logoutUseCaseProvider onward
   * are used only for member injection.
   */
  private final Provider<GetConversationUseCase> getConversationUseCaseProvider;

  private final Provider<RankCommentUseCase> rankCommentUseCaseProvider;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  private final Provider<MuteCommentUseCase> muteCommentUseCaseProvider;

  private final Provider<StartLoginUIFlowUseCase> startLoginUIFlowUseCaseProvider;

  /**
   * This field is named after its value type, but it is a Provider of ResourceProvider. Calling
   * get() on it yields the ResourceProvider. The same holds for additionalConfigurationProvider,
   * webSDKProvider, sharedPreferencesProvider and dispatchersProvider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<GetShareLinkUseCase> getShareLinkUseCaseProvider;

  private final Provider<GetUserSSOKeyUseCase> getUserSSOKeyUseCaseProvider;

  private final Provider<ProfileFeatureAvailabilityUseCase> profileFeatureAvailabilityUseCaseProvider;

  private final Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider;

  private final Provider<AdditionalConfigurationProvider> additionalConfigurationProvider;

  private final Provider<SingleUseTokenUseCase> singleUseTokenUseCaseProvider;

  private final Provider<WebSDKProvider> webSDKProvider;

  private final Provider<MarkedViewedCommentUseCase> markedViewedCommentUseCaseProvider;

  private final Provider<ReportCommentUseCase> reportCommentUseCaseProvider;

  private final Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<CommentLabelsService> commentLabelsServiceProvider;

  private final Provider<VotingServicing> votingServicingProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<CustomizeViewUseCase> customizeViewUseCaseProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Starts the six providers passed to BaseViewModel_MembersInjector in get(). They are the same
   * six that CommentThreadVM_MembersInjector holds, so a new base-class dependency has to be added
   * to both classes to keep the two injection paths equal.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * Stores each provider as given, with no null check. A null provider only shows up later, as a
   * NullPointerException when get() calls get() on it.
   */
  public CommentThreadVM_Factory(Provider<GetConversationUseCase> getConversationUseCaseProvider,
      Provider<RankCommentUseCase> rankCommentUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<MuteCommentUseCase> muteCommentUseCaseProvider,
      Provider<StartLoginUIFlowUseCase> startLoginUIFlowUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetShareLinkUseCase> getShareLinkUseCaseProvider,
      Provider<GetUserSSOKeyUseCase> getUserSSOKeyUseCaseProvider,
      Provider<ProfileFeatureAvailabilityUseCase> profileFeatureAvailabilityUseCaseProvider,
      Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider,
      Provider<AdditionalConfigurationProvider> additionalConfigurationProvider,
      Provider<SingleUseTokenUseCase> singleUseTokenUseCaseProvider,
      Provider<WebSDKProvider> webSDKProvider,
      Provider<MarkedViewedCommentUseCase> markedViewedCommentUseCaseProvider,
      Provider<ReportCommentUseCase> reportCommentUseCaseProvider,
      Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<CommentLabelsService> commentLabelsServiceProvider,
      Provider<VotingServicing> votingServicingProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    this.getConversationUseCaseProvider = getConversationUseCaseProvider;
    this.rankCommentUseCaseProvider = rankCommentUseCaseProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
    this.muteCommentUseCaseProvider = muteCommentUseCaseProvider;
    this.startLoginUIFlowUseCaseProvider = startLoginUIFlowUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.getShareLinkUseCaseProvider = getShareLinkUseCaseProvider;
    this.getUserSSOKeyUseCaseProvider = getUserSSOKeyUseCaseProvider;
    this.profileFeatureAvailabilityUseCaseProvider = profileFeatureAvailabilityUseCaseProvider;
    this.viewActionCallbackUseCaseProvider = viewActionCallbackUseCaseProvider;
    this.additionalConfigurationProvider = additionalConfigurationProvider;
    this.singleUseTokenUseCaseProvider = singleUseTokenUseCaseProvider;
    this.webSDKProvider = webSDKProvider;
    this.markedViewedCommentUseCaseProvider = markedViewedCommentUseCaseProvider;
    this.reportCommentUseCaseProvider = reportCommentUseCaseProvider;
    this.deleteCommentUseCaseProvider = deleteCommentUseCaseProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.commentLabelsServiceProvider = commentLabelsServiceProvider;
    this.votingServicingProvider = votingServicingProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.customizeViewUseCaseProvider = customizeViewUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.enableLandscapeUseCaseProvider = enableLandscapeUseCaseProvider;
  }

  /**
   * Queries every provider on each invocation. Whether two view models built by this factory share
   * a dependency instance therefore depends on how each Provider is scoped, not on anything kept
   * here.
   */
  @Override
  public CommentThreadVM get() {
    // Java evaluates these arguments left to right, so the providers are queried in the listed
    // order, and one that throws stops construction before later providers are read. The six
    // base-class fields have not been set by this factory while the CommentThreadVM constructor
    // runs, so constructor code cannot rely on them.
    CommentThreadVM instance = newInstance(getConversationUseCaseProvider.get(), rankCommentUseCaseProvider.get(), getUserIdUseCaseProvider.get(), muteCommentUseCaseProvider.get(), startLoginUIFlowUseCaseProvider.get(), resourceProvider.get(), getShareLinkUseCaseProvider.get(), getUserSSOKeyUseCaseProvider.get(), profileFeatureAvailabilityUseCaseProvider.get(), viewActionCallbackUseCaseProvider.get(), additionalConfigurationProvider.get(), singleUseTokenUseCaseProvider.get(), webSDKProvider.get(), markedViewedCommentUseCaseProvider.get(), reportCommentUseCaseProvider.get(), deleteCommentUseCaseProvider.get(), commentRepositoryProvider.get(), commentLabelsServiceProvider.get(), votingServicingProvider.get(), getConfigUseCaseProvider.get(), customizeViewUseCaseProvider.get(), sharedPreferencesProvider.get(), authorizationRepositoryProvider.get(), dispatchersProvider.get());
    // Member injection runs only after the constructor has returned, and always in this order:
    // logout use case first, landscape use case last. If any provider throws here, the partly
    // injected instance is dropped because it is never returned.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendErrorEventUseCase(instance, sendErrorEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectErrorEventCreator(instance, errorEventCreatorProvider.get());
    BaseViewModel_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectEnableLandscapeUseCase(instance, enableLandscapeUseCaseProvider.get());
    // A normal return happens only after all six injections have run, so callers of get() receive
    // an instance with both constructor and base-class dependencies set.
    return instance;
  }

  /**
   * Static entry point that forwards the thirty providers to the constructor in the same order. It
   * keeps no cache, so each call yields a separate factory object.
   */
  public static CommentThreadVM_Factory create(
      Provider<GetConversationUseCase> getConversationUseCaseProvider,
      Provider<RankCommentUseCase> rankCommentUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<MuteCommentUseCase> muteCommentUseCaseProvider,
      Provider<StartLoginUIFlowUseCase> startLoginUIFlowUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetShareLinkUseCase> getShareLinkUseCaseProvider,
      Provider<GetUserSSOKeyUseCase> getUserSSOKeyUseCaseProvider,
      Provider<ProfileFeatureAvailabilityUseCase> profileFeatureAvailabilityUseCaseProvider,
      Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider,
      Provider<AdditionalConfigurationProvider> additionalConfigurationProvider,
      Provider<SingleUseTokenUseCase> singleUseTokenUseCaseProvider,
      Provider<WebSDKProvider> webSDKProvider,
      Provider<MarkedViewedCommentUseCase> markedViewedCommentUseCaseProvider,
      Provider<ReportCommentUseCase> reportCommentUseCaseProvider,
      Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<CommentLabelsService> commentLabelsServiceProvider,
      Provider<VotingServicing> votingServicingProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    return new CommentThreadVM_Factory(getConversationUseCaseProvider, rankCommentUseCaseProvider, getUserIdUseCaseProvider, muteCommentUseCaseProvider, startLoginUIFlowUseCaseProvider, resourceProvider, getShareLinkUseCaseProvider, getUserSSOKeyUseCaseProvider, profileFeatureAvailabilityUseCaseProvider, viewActionCallbackUseCaseProvider, additionalConfigurationProvider, singleUseTokenUseCaseProvider, webSDKProvider, markedViewedCommentUseCaseProvider, reportCommentUseCaseProvider, deleteCommentUseCaseProvider, commentRepositoryProvider, commentLabelsServiceProvider, votingServicingProvider, getConfigUseCaseProvider, customizeViewUseCaseProvider, sharedPreferencesProvider, authorizationRepositoryProvider, dispatchersProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, userUseCaseProvider, enableLandscapeUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved values and does no member injection. The six
   * BaseViewModel fields stay unset on the returned object unless the caller injects them, as
   * get() does right after calling this. The parameter order here fixes the order in which get()
   * must pass its twenty-four resolved values.
   */
  public static CommentThreadVM newInstance(GetConversationUseCase getConversationUseCase, RankCommentUseCase rankCommentUseCase,
      GetUserIdUseCase getUserIdUseCase, MuteCommentUseCase muteCommentUseCase, StartLoginUIFlowUseCase startLoginUIFlowUseCase,
      ResourceProvider resourceProvider, GetShareLinkUseCase getShareLinkUseCase, GetUserSSOKeyUseCase getUserSSOKeyUseCase,
      ProfileFeatureAvailabilityUseCase profileFeatureAvailabilityUseCase, ViewActionCallbackUseCase viewActionCallbackUseCase,
      AdditionalConfigurationProvider additionalConfigurationProvider, SingleUseTokenUseCase singleUseTokenUseCase,
      WebSDKProvider webSDKProvider, MarkedViewedCommentUseCase markedViewedCommentUseCase,
      ReportCommentUseCase reportCommentUseCase, DeleteCommentUseCase deleteCommentUseCase,
      CommentRepository commentRepository, CommentLabelsService commentLabelsService,
      VotingServicing votingServicing, GetConfigUseCase getConfigUseCase, CustomizeViewUseCase customizeViewUseCase,
      SharedPreferencesProvider sharedPreferencesProvider,
      AuthorizationRepository authorizationRepository, DispatchersProvider dispatchersProvider) {
    return new CommentThreadVM(getConversationUseCase, rankCommentUseCase, getUserIdUseCase, muteCommentUseCase, startLoginUIFlowUseCase, resourceProvider, getShareLinkUseCase, getUserSSOKeyUseCase, profileFeatureAvailabilityUseCase, viewActionCallbackUseCase, additionalConfigurationProvider, singleUseTokenUseCase, webSDKProvider, markedViewedCommentUseCase, reportCommentUseCase, deleteCommentUseCase, commentRepository, commentLabelsService, votingServicing, getConfigUseCase, customizeViewUseCase, sharedPreferencesProvider, authorizationRepository, dispatchersProvider);
  }
}
