/*
 * Builds ConversationVM objects on request by holding one javax.inject Provider for each
 * dependency and resolving those providers only when get() is called. Construction has two phases:
 * get() first resolves 36 providers and passes their values, in a fixed order, to newInstance,
 * which runs the ConversationVM constructor; it then resolves the remaining 6 providers and hands
 * each value to a static method of BaseViewModel_MembersInjector. The static create method returns
 * a new factory, and newInstance can also be called alone to build an instance with only the
 * constructor phase done.
 */
package landaZo.core.presentation.flow.conversation;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.android.configuration.AdditionalConfigurationProvider;
import landaZo.core.data.remote.NetworkErrorHandler;
import landaZo.core.data.repository.AuthorizationRepository;
import landaZo.core.data.repository.CommentRepository;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.usecase.ActivateRealtimeUseCase;
import landaZo.core.domain.usecase.AddNewMessagesUseCase;
import landaZo.core.domain.usecase.CustomizeViewUseCase;
import landaZo.core.domain.usecase.DeleteCommentUseCase;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.GetAdProviderTypeUseCase;
import landaZo.core.domain.usecase.GetConfigUseCase;
import landaZo.core.domain.usecase.GetConversationCountUseCase;
import landaZo.core.domain.usecase.GetConversationUseCase;
import landaZo.core.domain.usecase.GetRelevantAdsWebViewData;
import landaZo.core.domain.usecase.GetShareLinkUseCase;
import landaZo.core.domain.usecase.GetUserIdUseCase;
import landaZo.core.domain.usecase.GetUserSSOKeyUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.LoginPromptUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.MarkedViewedCommentUseCase;
import landaZo.core.domain.usecase.MuteCommentUseCase;
import landaZo.core.domain.usecase.ProfileFeatureAvailabilityUseCase;
import landaZo.core.domain.usecase.RankCommentUseCase;
import landaZo.core.domain.usecase.ReportCommentUseCase;
import landaZo.core.domain.usecase.SSOStartLoginFlowModeUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.domain.usecase.ShouldShowBannersUseCase;
import landaZo.core.domain.usecase.SingleUseTokenUseCase;
import landaZo.core.domain.usecase.StartLoginUIFlowUseCase;
import landaZo.core.domain.usecase.UpdateExtractDataUseCase;
import landaZo.core.domain.usecase.ViewActionCallbackUseCase;
import landaZo.core.presentation.base.BaseViewModel_MembersInjector;
import landaZo.core.utils.CommentLabelsService;
import landaZo.core.utils.ReadingEventHelper;
import landaZo.core.utils.RealtimeDataService;
import landaZo.core.utils.ResourceProvider;
import landaZo.core.utils.VotingServicing;
import landaZo.core.utils.WebSDKProvider;
import landaZo.core.utils.coroutine.DispatchersProvider;

/**
 * Holds 42 Provider references and no other state. It never keeps a built ConversationVM, so each
 * successful get() yields a new view model; whether the dependencies inside two view models are
 * the same objects depends on how each Provider it was given behaves.
 */
public final class ConversationVM_Factory implements Factory<ConversationVM> {
  /**
   * The fields from here through realtimeDataServiceProvider feed the ConversationVM constructor
   * through newInstance, in exactly the order they are declared; the last six fields feed member
   * injection after construction instead.
   */
  private final Provider<MarkedViewedCommentUseCase> markedViewedCommentProvider;

  private final Provider<AddNewMessagesUseCase> addNewMessagesUseCaseProvider;

  private final Provider<ReadingEventHelper> readingEventHelperProvider;

  private final Provider<GetConversationCountUseCase> getConversationCountUseCaseProvider;

  private final Provider<LoginPromptUseCase> loginPromptUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CommentLabelsService> commentLabelsServiceProvider;

  private final Provider<VotingServicing> votingServicingProvider;

  private final Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider;

  private final Provider<CustomizeViewUseCase> customizeViewUseCaseProvider;

  private final Provider<GetAdProviderTypeUseCase> getAdProviderTypeUseCaseProvider;

  private final Provider<ShouldShowBannersUseCase> shouldShowBannersUseCaseProvider;

  private final Provider<GetRelevantAdsWebViewData> getRelevantAdsWebViewDataProvider;

  private final Provider<RankCommentUseCase> rankCommentUseCaseProvider;

  private final Provider<StartLoginUIFlowUseCase> startLoginUIFlowUseCaseProvider;

  /**
   * The field is named differently from its newInstance parameter, getConversationUseCase, but
   * both have the type GetConversationUseCase and hold the same dependency.
   */
  private final Provider<GetConversationUseCase> conversationUseCaseProvider;

  private final Provider<ReportCommentUseCase> reportCommentUseCaseProvider;

  private final Provider<GetShareLinkUseCase> getShareLinkUseCaseProvider;

  private final Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider;

  private final Provider<MuteCommentUseCase> muteCommentUseCaseProvider;

  private final Provider<SingleUseTokenUseCase> singleUseTokenUseCaseProvider;

  private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  private final Provider<ProfileFeatureAvailabilityUseCase> profileFeatureAvailabilityUseCaseProvider;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  private final Provider<GetUserSSOKeyUseCase> getUserSSOKeyUseCaseProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  /**
   * Like resourceProvider, webSDKProvider and additionalConfigurationProvider, this field is named
   * after its type, so calling get() on it returns a DispatchersProvider object rather than
   * another Provider wrapper.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<WebSDKProvider> webSDKProvider;

  private final Provider<SSOStartLoginFlowModeUseCase> startLoginFlowModeUseCaseProvider;

  private final Provider<ActivateRealtimeUseCase> activateRealtimeUseCaseProvider;

  private final Provider<UpdateExtractDataUseCase> updateExtractDataUseCaseProvider;

  private final Provider<AdditionalConfigurationProvider> additionalConfigurationProvider;

  private final Provider<RealtimeDataService> realtimeDataServiceProvider;

  /**
   * The six providers from here to the end are not constructor arguments. get() resolves them
   * after the ConversationVM exists and passes each one to a BaseViewModel_MembersInjector method;
   * these are the same six dependencies that ConversationVM_MembersInjector holds.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * Only stores the 42 providers and calls none of them, so no dependency is created until get()
   * runs. An exception thrown inside a provider therefore surfaces from get(), not when the
   * factory is built.
   */
  public ConversationVM_Factory(
      Provider<MarkedViewedCommentUseCase> markedViewedCommentProvider,
      Provider<AddNewMessagesUseCase> addNewMessagesUseCaseProvider,
      Provider<ReadingEventHelper> readingEventHelperProvider,
      Provider<GetConversationCountUseCase> getConversationCountUseCaseProvider,
      Provider<LoginPromptUseCase> loginPromptUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CommentLabelsService> commentLabelsServiceProvider,
      Provider<VotingServicing> votingServicingProvider,
      Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider,
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<GetAdProviderTypeUseCase> getAdProviderTypeUseCaseProvider,
      Provider<ShouldShowBannersUseCase> shouldShowBannersUseCaseProvider,
      Provider<GetRelevantAdsWebViewData> getRelevantAdsWebViewDataProvider,
      Provider<RankCommentUseCase> rankCommentUseCaseProvider,
      Provider<StartLoginUIFlowUseCase> startLoginUIFlowUseCaseProvider,
      Provider<GetConversationUseCase> conversationUseCaseProvider,
      Provider<ReportCommentUseCase> reportCommentUseCaseProvider,
      Provider<GetShareLinkUseCase> getShareLinkUseCaseProvider,
      Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider,
      Provider<MuteCommentUseCase> muteCommentUseCaseProvider,
      Provider<SingleUseTokenUseCase> singleUseTokenUseCaseProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<ProfileFeatureAvailabilityUseCase> profileFeatureAvailabilityUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<GetUserSSOKeyUseCase> getUserSSOKeyUseCaseProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<WebSDKProvider> webSDKProvider,
      Provider<SSOStartLoginFlowModeUseCase> startLoginFlowModeUseCaseProvider,
      Provider<ActivateRealtimeUseCase> activateRealtimeUseCaseProvider,
      Provider<UpdateExtractDataUseCase> updateExtractDataUseCaseProvider,
      Provider<AdditionalConfigurationProvider> additionalConfigurationProvider,
      Provider<RealtimeDataService> realtimeDataServiceProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    this.markedViewedCommentProvider = markedViewedCommentProvider;
    this.addNewMessagesUseCaseProvider = addNewMessagesUseCaseProvider;
    this.readingEventHelperProvider = readingEventHelperProvider;
    this.getConversationCountUseCaseProvider = getConversationCountUseCaseProvider;
    this.loginPromptUseCaseProvider = loginPromptUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.commentLabelsServiceProvider = commentLabelsServiceProvider;
    this.votingServicingProvider = votingServicingProvider;
    this.viewActionCallbackUseCaseProvider = viewActionCallbackUseCaseProvider;
    this.customizeViewUseCaseProvider = customizeViewUseCaseProvider;
    this.getAdProviderTypeUseCaseProvider = getAdProviderTypeUseCaseProvider;
    this.shouldShowBannersUseCaseProvider = shouldShowBannersUseCaseProvider;
    this.getRelevantAdsWebViewDataProvider = getRelevantAdsWebViewDataProvider;
    this.rankCommentUseCaseProvider = rankCommentUseCaseProvider;
    this.startLoginUIFlowUseCaseProvider = startLoginUIFlowUseCaseProvider;
    this.conversationUseCaseProvider = conversationUseCaseProvider;
    this.reportCommentUseCaseProvider = reportCommentUseCaseProvider;
    this.getShareLinkUseCaseProvider = getShareLinkUseCaseProvider;
    this.deleteCommentUseCaseProvider = deleteCommentUseCaseProvider;
    this.muteCommentUseCaseProvider = muteCommentUseCaseProvider;
    this.singleUseTokenUseCaseProvider = singleUseTokenUseCaseProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.profileFeatureAvailabilityUseCaseProvider = profileFeatureAvailabilityUseCaseProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
    this.getUserSSOKeyUseCaseProvider = getUserSSOKeyUseCaseProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.webSDKProvider = webSDKProvider;
    this.startLoginFlowModeUseCaseProvider = startLoginFlowModeUseCaseProvider;
    this.activateRealtimeUseCaseProvider = activateRealtimeUseCaseProvider;
    this.updateExtractDataUseCaseProvider = updateExtractDataUseCaseProvider;
    this.additionalConfigurationProvider = additionalConfigurationProvider;
    this.realtimeDataServiceProvider = realtimeDataServiceProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.enableLandscapeUseCaseProvider = enableLandscapeUseCaseProvider;
  }

  /**
   * Implements the Factory contract's single get() method, the call through which a ConversationVM
   * is requested. Every call repeats both phases from scratch.
   */
  @Override
  public ConversationVM get() {
    // Java evaluates the provider get() calls left to right, so the 36 dependencies are created in
    // declaration order before the constructor runs. If one provider throws, the providers after
    // it are never called and no ConversationVM is created.
    ConversationVM instance = newInstance(
        markedViewedCommentProvider.get(),
        addNewMessagesUseCaseProvider.get(),
        readingEventHelperProvider.get(),
        getConversationCountUseCaseProvider.get(),
        loginPromptUseCaseProvider.get(),
        resourceProvider.get(),
        commentLabelsServiceProvider.get(),
        votingServicingProvider.get(),
        viewActionCallbackUseCaseProvider.get(),
        customizeViewUseCaseProvider.get(),
        getAdProviderTypeUseCaseProvider.get(),
        shouldShowBannersUseCaseProvider.get(),
        getRelevantAdsWebViewDataProvider.get(),
        rankCommentUseCaseProvider.get(),
        startLoginUIFlowUseCaseProvider.get(),
        conversationUseCaseProvider.get(),
        reportCommentUseCaseProvider.get(),
        getShareLinkUseCaseProvider.get(),
        deleteCommentUseCaseProvider.get(),
        muteCommentUseCaseProvider.get(),
        singleUseTokenUseCaseProvider.get(),
        networkErrorHandlerProvider.get(),
        profileFeatureAvailabilityUseCaseProvider.get(),
        getUserIdUseCaseProvider.get(),
        getUserSSOKeyUseCaseProvider.get(),
        getConfigUseCaseProvider.get(),
        commentRepositoryProvider.get(),
        authorizationRepositoryProvider.get(),
        dispatchersProvider.get(),
        sharedPreferencesProvider.get(),
        webSDKProvider.get(),
        startLoginFlowModeUseCaseProvider.get(),
        activateRealtimeUseCaseProvider.get(),
        updateExtractDataUseCaseProvider.get(),
        additionalConfigurationProvider.get(),
        realtimeDataServiceProvider.get());
    // These six values reach the object only after its constructor has returned, so code running
    // inside the ConversationVM constructor cannot rely on them. Because they are set here before
    // get() returns, a caller that receives a result from get() gets an object with both phases
    // complete.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    // Each injection resolves its provider just before it is used. If a later provider throws, the
    // object already has some of these values set, but get() then throws and the object is never
    // returned.
    BaseViewModel_MembersInjector.injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendErrorEventUseCase(instance, sendErrorEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectErrorEventCreator(instance, errorEventCreatorProvider.get());
    BaseViewModel_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectEnableLandscapeUseCase(instance, enableLandscapeUseCaseProvider.get());
    // Returns the new object without keeping a reference to it, so two calls give two distinct
    // view models.
    return instance;
  }

  /**
   * Takes the same 42 providers, in the same order as the constructor, and only forwards them; it
   * adds no checks and no caching.
   */
  public static ConversationVM_Factory create(
      Provider<MarkedViewedCommentUseCase> markedViewedCommentProvider,
      Provider<AddNewMessagesUseCase> addNewMessagesUseCaseProvider,
      Provider<ReadingEventHelper> readingEventHelperProvider,
      Provider<GetConversationCountUseCase> getConversationCountUseCaseProvider,
      Provider<LoginPromptUseCase> loginPromptUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CommentLabelsService> commentLabelsServiceProvider,
      Provider<VotingServicing> votingServicingProvider,
      Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider,
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<GetAdProviderTypeUseCase> getAdProviderTypeUseCaseProvider,
      Provider<ShouldShowBannersUseCase> shouldShowBannersUseCaseProvider,
      Provider<GetRelevantAdsWebViewData> getRelevantAdsWebViewDataProvider,
      Provider<RankCommentUseCase> rankCommentUseCaseProvider,
      Provider<StartLoginUIFlowUseCase> startLoginUIFlowUseCaseProvider,
      Provider<GetConversationUseCase> conversationUseCaseProvider,
      Provider<ReportCommentUseCase> reportCommentUseCaseProvider,
      Provider<GetShareLinkUseCase> getShareLinkUseCaseProvider,
      Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider,
      Provider<MuteCommentUseCase> muteCommentUseCaseProvider,
      Provider<SingleUseTokenUseCase> singleUseTokenUseCaseProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<ProfileFeatureAvailabilityUseCase> profileFeatureAvailabilityUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<GetUserSSOKeyUseCase> getUserSSOKeyUseCaseProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<WebSDKProvider> webSDKProvider,
      Provider<SSOStartLoginFlowModeUseCase> startLoginFlowModeUseCaseProvider,
      Provider<ActivateRealtimeUseCase> activateRealtimeUseCaseProvider,
      Provider<UpdateExtractDataUseCase> updateExtractDataUseCaseProvider,
      Provider<AdditionalConfigurationProvider> additionalConfigurationProvider,
      Provider<RealtimeDataService> realtimeDataServiceProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    // Arguments are passed by position. Every parameter has a different generic Provider type, so
    // putting two providers in swapped positions fails to compile instead of wiring the wrong
    // dependency.
    return new ConversationVM_Factory(markedViewedCommentProvider, addNewMessagesUseCaseProvider, readingEventHelperProvider, getConversationCountUseCaseProvider, loginPromptUseCaseProvider, resourceProvider, commentLabelsServiceProvider, votingServicingProvider, viewActionCallbackUseCaseProvider, customizeViewUseCaseProvider, getAdProviderTypeUseCaseProvider, shouldShowBannersUseCaseProvider, getRelevantAdsWebViewDataProvider, rankCommentUseCaseProvider, startLoginUIFlowUseCaseProvider, conversationUseCaseProvider, reportCommentUseCaseProvider, getShareLinkUseCaseProvider, deleteCommentUseCaseProvider, muteCommentUseCaseProvider, singleUseTokenUseCaseProvider, networkErrorHandlerProvider, profileFeatureAvailabilityUseCaseProvider, getUserIdUseCaseProvider, getUserSSOKeyUseCaseProvider, getConfigUseCaseProvider, commentRepositoryProvider, authorizationRepositoryProvider, dispatchersProvider, sharedPreferencesProvider, webSDKProvider, startLoginFlowModeUseCaseProvider, activateRealtimeUseCaseProvider, updateExtractDataUseCaseProvider, additionalConfigurationProvider, realtimeDataServiceProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, userUseCaseProvider, enableLandscapeUseCaseProvider);
  }

  /**
   * Performs only the constructor phase. The returned ConversationVM lacks the six base members
   * that get() injects afterward, so a caller that uses this method directly must supply them, for
   * example through ConversationVM_MembersInjector.injectMembers. Its parameters are plain
   * instances, not providers.
   */
  public static ConversationVM newInstance(MarkedViewedCommentUseCase markedViewedCommentUseCase,
      AddNewMessagesUseCase addNewMessagesUseCase, ReadingEventHelper readingEventHelper,
      GetConversationCountUseCase getConversationCountUseCase,
      LoginPromptUseCase loginPromptUseCase, ResourceProvider resourceProvider,
      CommentLabelsService commentLabelsService, VotingServicing votingService,
      ViewActionCallbackUseCase viewActionCallbackUseCase, CustomizeViewUseCase customizeViewUseCase,
      GetAdProviderTypeUseCase getAdProviderTypeUseCase,
      ShouldShowBannersUseCase shouldShowBannersUseCase,
      GetRelevantAdsWebViewData getRelevantAdsWebViewData, RankCommentUseCase rankCommentUseCase,
      StartLoginUIFlowUseCase startLoginUIFlowUseCase, GetConversationUseCase getConversationUseCase,
      ReportCommentUseCase reportCommentUseCase, GetShareLinkUseCase getShareLinkUseCase,
      DeleteCommentUseCase deleteCommentUseCase, MuteCommentUseCase muteCommentUseCase,
      SingleUseTokenUseCase singleUseTokenUseCase, NetworkErrorHandler networkErrorHandler,
      ProfileFeatureAvailabilityUseCase profileFeatureAvailabilityUseCase,
      GetUserIdUseCase getUserIdUseCase, GetUserSSOKeyUseCase getUserSSOKeyUseCase,
      GetConfigUseCase getConfigUseCase, CommentRepository commentRepository,
      AuthorizationRepository authorizationRepository, DispatchersProvider dispatchersProvider,
      SharedPreferencesProvider sharedPreferencesProvider, WebSDKProvider webSDKProvider,
      SSOStartLoginFlowModeUseCase startLoginFlowModeUseCase,
      ActivateRealtimeUseCase activateRealtimeUseCase,
      UpdateExtractDataUseCase updateExtractDataUseCase,
      AdditionalConfigurationProvider additionalConfigurationProvider,
      RealtimeDataService realtimeDataService) {
    // Passes the 36 references to the constructor unchanged and without any checks; the parameter
    // named votingService carries the VotingServicing value.
    return new ConversationVM(markedViewedCommentUseCase, addNewMessagesUseCase, readingEventHelper, getConversationCountUseCase, loginPromptUseCase, resourceProvider, commentLabelsService, votingService, viewActionCallbackUseCase, customizeViewUseCase, getAdProviderTypeUseCase, shouldShowBannersUseCase, getRelevantAdsWebViewData, rankCommentUseCase, startLoginUIFlowUseCase, getConversationUseCase, reportCommentUseCase, getShareLinkUseCase, deleteCommentUseCase, muteCommentUseCase, singleUseTokenUseCase, networkErrorHandler, profileFeatureAvailabilityUseCase, getUserIdUseCase, getUserSSOKeyUseCase, getConfigUseCase, commentRepository, authorizationRepository, dispatchersProvider, sharedPreferencesProvider, webSDKProvider, startLoginFlowModeUseCase, activateRealtimeUseCase, updateExtractDataUseCase, additionalConfigurationProvider, realtimeDataService);
  }
}
