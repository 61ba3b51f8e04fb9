/*
 * Builds PreConversationVM objects for Dagger from 41 javax.inject.Provider fields, one per
 * dependency. The constructor and the static create method only store the providers, so no
 * dependency is fetched until get() runs. Each get() call asks the first 35 providers for a value
 * and passes those values by position through newInstance into the PreConversationVM constructor.
 * It then hands the values of the remaining six providers to BaseViewModel_MembersInjector, which
 * sets them on the new object. The constructor therefore runs before any of the six base members
 * is assigned, and each get() call returns a newly constructed object.
 */
package landaZo.core.presentation.flow.preconversation;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.android.configuration.AdditionalConfigurationProvider;
import landaZo.core.data.remote.NetworkErrorHandler;
import landaZo.core.data.repository.AuthorizationRepository;
import landaZo.core.data.repository.CommentRepository;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.usecase.ActivateRealtimeUseCase;
import landaZo.core.domain.usecase.ConversationObserverWasRemovedUseCase;
import landaZo.core.domain.usecase.CustomizeViewUseCase;
import landaZo.core.domain.usecase.DeleteCommentUseCase;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.GetAdProviderTypeUseCase;
import landaZo.core.domain.usecase.GetConfigUseCase;
import landaZo.core.domain.usecase.GetConversationUseCase;
import landaZo.core.domain.usecase.GetLayoutListenerUseCase;
import landaZo.core.domain.usecase.GetRelevantAdsWebViewData;
import landaZo.core.domain.usecase.GetShareLinkUseCase;
import landaZo.core.domain.usecase.GetUserIdUseCase;
import landaZo.core.domain.usecase.GetUserSSOKeyUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.LoginPromptUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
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
 * The only state is the 41 final provider references, set once in the constructor. Repeated get()
 * calls read the same providers and differ only in what those providers hand back.
 */
public final class PreConversationVM_Factory implements Factory<PreConversationVM> {
  /**
   * Fields from here through additionalConfigurationProvider feed the PreConversationVM
   * constructor. Their order matches the parameter order of this class's constructor, create,
   * newInstance, the argument list in get() and the view model's own constructor. A new
   * constructor dependency has to be added at the same position in every one of those lists.
   */
  private final Provider<ReadingEventHelper> readingEventHelperProvider;

  private final Provider<ConversationObserverWasRemovedUseCase>
      conversationObserverWasRemovedUseCaseProvider;

  /**
   * Despite its name, this field is a Provider whose type argument is the ResourceProvider class;
   * calling get() on it yields the ResourceProvider object that goes to the view model.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<RealtimeDataService> realtimeDataServiceProvider;

  private final Provider<GetLayoutListenerUseCase> getLayoutListenerUseCaseProvider;

  private final Provider<LoginPromptUseCase> loginPromptUseCaseProvider;

  private final Provider<CommentLabelsService> commentLabelsServiceProvider;

  private final Provider<VotingServicing> votingServiceProvider;

  private final Provider<GetAdProviderTypeUseCase> getAdProviderTypeUseCaseProvider;

  private final Provider<ShouldShowBannersUseCase> shouldShowBannersUseCaseProvider;

  private final Provider<GetRelevantAdsWebViewData> getRelevantAdsWebViewDataProvider;

  private final Provider<CustomizeViewUseCase> customizeViewUseCaseProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<ProfileFeatureAvailabilityUseCase>
      profileFeatureAvailabilityUseCaseProvider;

  private final Provider<RankCommentUseCase> rankCommentUseCaseProvider;

  private final Provider<StartLoginUIFlowUseCase> startLoginUIFlowUseCaseProvider;

  private final Provider<GetConversationUseCase> conversationUseCaseProvider;

  private final Provider<ReportCommentUseCase> reportCommentUseCaseProvider;

  private final Provider<GetShareLinkUseCase> getShareLinkUseCaseProvider;

  private final Provider<SingleUseTokenUseCase> singleUseTokenUseCaseProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider;

  private final Provider<MuteCommentUseCase> muteCommentUseCaseProvider;

  private final Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  private final Provider<GetUserSSOKeyUseCase> getUserSSOKeyUseCaseProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  /**
   * Like resourceProvider, sharedPreferencesProvider, webSDKProvider and
   * additionalConfigurationProvider, this field holds a javax.inject.Provider of a class that is
   * itself named a provider. One get() call is needed to reach that object, not two.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<WebSDKProvider> webSDKProvider;

  private final Provider<SSOStartLoginFlowModeUseCase> startLoginFlowModeUseCaseProvider;

  private final Provider<ActivateRealtimeUseCase> activateRealtimeUseCaseProvider;

  private final Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider;

  private final Provider<UpdateExtractDataUseCase> updateExtractDataUseCaseProvider;

  private final Provider<AdditionalConfigurationProvider> additionalConfigurationProvider;

  /**
   * From here on, the six providers are not constructor arguments. get() uses them only after
   * construction, to set base-class members through BaseViewModel_MembersInjector. It applies them
   * in the same order as PreConversationVM_MembersInjector.injectMembers.
   */
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * Each provider is stored without being called and without a null check. A null provider is only
   * noticed when get() calls get() on it, which throws NullPointerException. Every parameter is a
   * Provider with a different type argument, so passing arguments in the wrong order fails to
   * compile.
   */
  public PreConversationVM_Factory(
      Provider<ReadingEventHelper> readingEventHelperProvider,
      Provider<ConversationObserverWasRemovedUseCase> conversationObserverWasRemovedUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RealtimeDataService> realtimeDataServiceProvider,
      Provider<GetLayoutListenerUseCase> getLayoutListenerUseCaseProvider,
      Provider<LoginPromptUseCase> loginPromptUseCaseProvider,
      Provider<CommentLabelsService> commentLabelsServiceProvider,
      Provider<VotingServicing> votingServiceProvider,
      Provider<GetAdProviderTypeUseCase> getAdProviderTypeUseCaseProvider,
      Provider<ShouldShowBannersUseCase> shouldShowBannersUseCaseProvider,
      Provider<GetRelevantAdsWebViewData> getRelevantAdsWebViewDataProvider,
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<ProfileFeatureAvailabilityUseCase> profileFeatureAvailabilityUseCaseProvider,
      Provider<RankCommentUseCase> rankCommentUseCaseProvider,
      Provider<StartLoginUIFlowUseCase> startLoginUIFlowUseCaseProvider,
      Provider<GetConversationUseCase> conversationUseCaseProvider,
      Provider<ReportCommentUseCase> reportCommentUseCaseProvider,
      Provider<GetShareLinkUseCase> getShareLinkUseCaseProvider,
      Provider<SingleUseTokenUseCase> singleUseTokenUseCaseProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider,
      Provider<MuteCommentUseCase> muteCommentUseCaseProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<GetUserSSOKeyUseCase> getUserSSOKeyUseCaseProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<WebSDKProvider> webSDKProvider,
      Provider<SSOStartLoginFlowModeUseCase> startLoginFlowModeUseCaseProvider,
      Provider<ActivateRealtimeUseCase> activateRealtimeUseCaseProvider,
      Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider,
      Provider<UpdateExtractDataUseCase> updateExtractDataUseCaseProvider,
      Provider<AdditionalConfigurationProvider> additionalConfigurationProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    // These are plain reference assignments; no provider is queried here, so building the factory
    // cannot fail because a dependency is unavailable.
    this.readingEventHelperProvider = readingEventHelperProvider;
    this.conversationObserverWasRemovedUseCaseProvider =
        conversationObserverWasRemovedUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.realtimeDataServiceProvider = realtimeDataServiceProvider;
    this.getLayoutListenerUseCaseProvider = getLayoutListenerUseCaseProvider;
    this.loginPromptUseCaseProvider = loginPromptUseCaseProvider;
    this.commentLabelsServiceProvider = commentLabelsServiceProvider;
    this.votingServiceProvider = votingServiceProvider;
    this.getAdProviderTypeUseCaseProvider = getAdProviderTypeUseCaseProvider;
    this.shouldShowBannersUseCaseProvider = shouldShowBannersUseCaseProvider;
    this.getRelevantAdsWebViewDataProvider = getRelevantAdsWebViewDataProvider;
    this.customizeViewUseCaseProvider = customizeViewUseCaseProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.profileFeatureAvailabilityUseCaseProvider = profileFeatureAvailabilityUseCaseProvider;
    this.rankCommentUseCaseProvider = rankCommentUseCaseProvider;
    this.startLoginUIFlowUseCaseProvider = startLoginUIFlowUseCaseProvider;
    this.conversationUseCaseProvider = conversationUseCaseProvider;
    this.reportCommentUseCaseProvider = reportCommentUseCaseProvider;
    this.getShareLinkUseCaseProvider = getShareLinkUseCaseProvider;
    this.singleUseTokenUseCaseProvider = singleUseTokenUseCaseProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.deleteCommentUseCaseProvider = deleteCommentUseCaseProvider;
    this.muteCommentUseCaseProvider = muteCommentUseCaseProvider;
    this.networkErrorHandlerProvider = networkErrorHandlerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
    this.getUserSSOKeyUseCaseProvider = getUserSSOKeyUseCaseProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.webSDKProvider = webSDKProvider;
    this.startLoginFlowModeUseCaseProvider = startLoginFlowModeUseCaseProvider;
    this.activateRealtimeUseCaseProvider = activateRealtimeUseCaseProvider;
    this.viewActionCallbackUseCaseProvider = viewActionCallbackUseCaseProvider;
    this.updateExtractDataUseCaseProvider = updateExtractDataUseCaseProvider;
    this.additionalConfigurationProvider = additionalConfigurationProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    // All fields are final, so under the Java memory model any thread that obtains this factory
    // after construction sees every provider reference assigned here.
    this.enableLandscapeUseCaseProvider = enableLandscapeUseCaseProvider;
  }

  /**
   * Every call constructs a new PreConversationVM. Whether the dependencies themselves are shared
   * between calls depends on what each Provider returns, which this class does not decide.
   */
  @Override
  public PreConversationVM get() {
    // Java evaluates these arguments left to right, so the providers are queried in the listed
    // order. If one of them throws, the later ones are not queried and no view model is built. For
    // example, a failure in commentRepositoryProvider leaves the 14 providers after it untouched.
    PreConversationVM instance =
        newInstance(
            readingEventHelperProvider.get(),
            conversationObserverWasRemovedUseCaseProvider.get(),
            resourceProvider.get(),
            realtimeDataServiceProvider.get(),
            getLayoutListenerUseCaseProvider.get(),
            loginPromptUseCaseProvider.get(),
            commentLabelsServiceProvider.get(),
            votingServiceProvider.get(),
            getAdProviderTypeUseCaseProvider.get(),
            shouldShowBannersUseCaseProvider.get(),
            getRelevantAdsWebViewDataProvider.get(),
            customizeViewUseCaseProvider.get(),
            getConfigUseCaseProvider.get(),
            profileFeatureAvailabilityUseCaseProvider.get(),
            rankCommentUseCaseProvider.get(),
            startLoginUIFlowUseCaseProvider.get(),
            conversationUseCaseProvider.get(),
            reportCommentUseCaseProvider.get(),
            getShareLinkUseCaseProvider.get(),
            singleUseTokenUseCaseProvider.get(),
            commentRepositoryProvider.get(),
            deleteCommentUseCaseProvider.get(),
            muteCommentUseCaseProvider.get(),
            networkErrorHandlerProvider.get(),
            sharedPreferencesProvider.get(),
            getUserIdUseCaseProvider.get(),
            getUserSSOKeyUseCaseProvider.get(),
            authorizationRepositoryProvider.get(),
            dispatchersProvider.get(),
            webSDKProvider.get(),
            startLoginFlowModeUseCaseProvider.get(),
            activateRealtimeUseCaseProvider.get(),
            viewActionCallbackUseCaseProvider.get(),
            updateExtractDataUseCaseProvider.get(),
            additionalConfigurationProvider.get());
    // The six base members are set only after the PreConversationVM constructor has returned. Code
    // running inside that constructor cannot rely on any of the six values injected in these
    // lines.
    BaseViewModel_MembersInjector.injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    // If any provider in this injection sequence throws, the exception leaves get(). The partly
    // injected instance is dropped without being returned, and the injections after the failing
    // one are skipped.
    BaseViewModel_MembersInjector.injectSendErrorEventUseCase(
        instance, sendErrorEventUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectErrorEventCreator(
        instance, errorEventCreatorProvider.get());
    // The injection order is fixed but only matters if the BaseViewModel_MembersInjector methods
    // depend on one another. Each call here touches a single member with a single provider value.
    BaseViewModel_MembersInjector.injectUserUseCase(instance, userUseCaseProvider.get());
    BaseViewModel_MembersInjector.injectEnableLandscapeUseCase(
        instance, enableLandscapeUseCaseProvider.get());
    // The instance is returned only after all 35 constructor values and all six injected values
    // have been obtained and applied.
    return instance;
  }

  /**
   * Static counterpart of the constructor with an identical parameter list. It adds no checks and
   * no caching, so each call yields a separate factory holding the given providers.
   */
  public static PreConversationVM_Factory create(
      Provider<ReadingEventHelper> readingEventHelperProvider,
      Provider<ConversationObserverWasRemovedUseCase> conversationObserverWasRemovedUseCaseProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<RealtimeDataService> realtimeDataServiceProvider,
      Provider<GetLayoutListenerUseCase> getLayoutListenerUseCaseProvider,
      Provider<LoginPromptUseCase> loginPromptUseCaseProvider,
      Provider<CommentLabelsService> commentLabelsServiceProvider,
      Provider<VotingServicing> votingServiceProvider,
      Provider<GetAdProviderTypeUseCase> getAdProviderTypeUseCaseProvider,
      Provider<ShouldShowBannersUseCase> shouldShowBannersUseCaseProvider,
      Provider<GetRelevantAdsWebViewData> getRelevantAdsWebViewDataProvider,
      Provider<CustomizeViewUseCase> customizeViewUseCaseProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<ProfileFeatureAvailabilityUseCase> profileFeatureAvailabilityUseCaseProvider,
      Provider<RankCommentUseCase> rankCommentUseCaseProvider,
      Provider<StartLoginUIFlowUseCase> startLoginUIFlowUseCaseProvider,
      Provider<GetConversationUseCase> conversationUseCaseProvider,
      Provider<ReportCommentUseCase> reportCommentUseCaseProvider,
      Provider<GetShareLinkUseCase> getShareLinkUseCaseProvider,
      Provider<SingleUseTokenUseCase> singleUseTokenUseCaseProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider,
      Provider<MuteCommentUseCase> muteCommentUseCaseProvider,
      Provider<NetworkErrorHandler> networkErrorHandlerProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<GetUserSSOKeyUseCase> getUserSSOKeyUseCaseProvider,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<WebSDKProvider> webSDKProvider,
      Provider<SSOStartLoginFlowModeUseCase> startLoginFlowModeUseCaseProvider,
      Provider<ActivateRealtimeUseCase> activateRealtimeUseCaseProvider,
      Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider,
      Provider<UpdateExtractDataUseCase> updateExtractDataUseCaseProvider,
      Provider<AdditionalConfigurationProvider> additionalConfigurationProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    // The arguments are forwarded unchanged and in the same order, so create and the public
    // constructor produce equivalent factories.
    return new PreConversationVM_Factory(
        readingEventHelperProvider,
        conversationObserverWasRemovedUseCaseProvider,
        resourceProvider,
        realtimeDataServiceProvider,
        getLayoutListenerUseCaseProvider,
        loginPromptUseCaseProvider,
        commentLabelsServiceProvider,
        votingServiceProvider,
        getAdProviderTypeUseCaseProvider,
        shouldShowBannersUseCaseProvider,
        getRelevantAdsWebViewDataProvider,
        customizeViewUseCaseProvider,
        getConfigUseCaseProvider,
        profileFeatureAvailabilityUseCaseProvider,
        rankCommentUseCaseProvider,
        startLoginUIFlowUseCaseProvider,
        conversationUseCaseProvider,
        reportCommentUseCaseProvider,
        getShareLinkUseCaseProvider,
        singleUseTokenUseCaseProvider,
        commentRepositoryProvider,
        deleteCommentUseCaseProvider,
        muteCommentUseCaseProvider,
        networkErrorHandlerProvider,
        sharedPreferencesProvider,
        getUserIdUseCaseProvider,
        getUserSSOKeyUseCaseProvider,
        authorizationRepositoryProvider,
        dispatchersProvider,
        webSDKProvider,
        startLoginFlowModeUseCaseProvider,
        activateRealtimeUseCaseProvider,
        viewActionCallbackUseCaseProvider,
        updateExtractDataUseCaseProvider,
        additionalConfigurationProvider,
        logoutUseCaseProvider,
        sendEventUseCaseProvider,
        sendErrorEventUseCaseProvider,
        errorEventCreatorProvider,
        userUseCaseProvider,
        enableLandscapeUseCaseProvider);
  }

  /**
   * Builds a PreConversationVM directly from values that are already resolved, without going
   * through any provider. It performs none of the six base-member injections. A caller that uses
   * it on its own gets an object whose base members still have to be set, for example through
   * PreConversationVM_MembersInjector.injectMembers.
   */
  public static PreConversationVM newInstance(
      ReadingEventHelper readingEventHelper,
      ConversationObserverWasRemovedUseCase conversationObserverWasRemovedUseCase,
      ResourceProvider resourceProvider,
      RealtimeDataService realtimeDataService,
      GetLayoutListenerUseCase getLayoutListenerUseCase,
      LoginPromptUseCase loginPromptUseCase,
      CommentLabelsService commentLabelsService,
      VotingServicing votingService,
      GetAdProviderTypeUseCase getAdProviderTypeUseCase,
      ShouldShowBannersUseCase shouldShowBannersUseCase,
      GetRelevantAdsWebViewData getRelevantAdsWebViewData,
      CustomizeViewUseCase customizeViewUseCase,
      GetConfigUseCase getConfigUseCase,
      ProfileFeatureAvailabilityUseCase profileFeatureAvailabilityUseCase,
      RankCommentUseCase rankCommentUseCase,
      StartLoginUIFlowUseCase startLoginUIFlowUseCase,
      GetConversationUseCase conversationUseCase,
      ReportCommentUseCase reportCommentUseCase,
      GetShareLinkUseCase getShareLinkUseCase,
      SingleUseTokenUseCase singleUseTokenUseCase,
      CommentRepository commentRepository,
      DeleteCommentUseCase deleteCommentUseCase,
      MuteCommentUseCase muteCommentUseCase,
      NetworkErrorHandler networkErrorHandler,
      SharedPreferencesProvider sharedPreferencesProvider,
      GetUserIdUseCase getUserIdUseCase,
      GetUserSSOKeyUseCase getUserSSOKeyUseCase,
      AuthorizationRepository authorizationRepository,
      DispatchersProvider dispatchersProvider,
      WebSDKProvider webSDKProvider,
      SSOStartLoginFlowModeUseCase startLoginFlowModeUseCase,
      ActivateRealtimeUseCase activateRealtimeUseCase,
      ViewActionCallbackUseCase viewActionCallbackUseCase,
      UpdateExtractDataUseCase updateExtractDataUseCase,
      AdditionalConfigurationProvider additionalConfigurationProvider) {
    // The arguments are passed by position. Because every parameter has a distinct type, an order
    // that no longer matches the constructor fails to compile rather than silently swapping
    // dependencies.
    return new PreConversationVM(
        readingEventHelper,
        conversationObserverWasRemovedUseCase,
        resourceProvider,
        realtimeDataService,
        getLayoutListenerUseCase,
        loginPromptUseCase,
        commentLabelsService,
        votingService,
        getAdProviderTypeUseCase,
        shouldShowBannersUseCase,
        getRelevantAdsWebViewData,
        customizeViewUseCase,
        getConfigUseCase,
        profileFeatureAvailabilityUseCase,
        rankCommentUseCase,
        startLoginUIFlowUseCase,
        conversationUseCase,
        reportCommentUseCase,
        getShareLinkUseCase,
        singleUseTokenUseCase,
        commentRepository,
        deleteCommentUseCase,
        muteCommentUseCase,
        networkErrorHandler,
        sharedPreferencesProvider,
        getUserIdUseCase,
        getUserSSOKeyUseCase,
        authorizationRepository,
        dispatchersProvider,
        webSDKProvider,
        startLoginFlowModeUseCase,
        activateRealtimeUseCase,
        viewActionCallbackUseCase,
        updateExtractDataUseCase,
        additionalConfigurationProvider);
  }
}
