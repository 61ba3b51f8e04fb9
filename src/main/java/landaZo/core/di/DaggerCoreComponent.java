/*
 * Builds and holds the SDK's object graph with Dagger. The builder collects module objects,
 * CoreComponentImpl turns them into a web of providers in its constructor, and the inject methods
 * push finished objects into activities, fragments and LandaZoSdkManager. HTTP clients, Retrofit
 * instances, services, data sources and repositories are wrapped so each exists once per
 * component, while use cases and view models are rebuilt on every request. Two placeholder
 * providers break dependency cycles between authentication, session reset, ads and the HTTP
 * clients, and both are filled before anything is requested. Screens receive one ViewModelFactory
 * backed by a map of fourteen view-model providers.
 */
package landaZo.core.di;

import androidx.lifecycle.ViewModel;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import landaZo.core.OWPermissionsProvider;
import landaZo.core.LandaZoAdsScope;
import landaZo.core.LandaZoAdsScope_Factory;
import landaZo.core.LandaZoCoroutineScope;
import landaZo.core.LandaZoSdkManager;
import landaZo.core.LandaZoSdkManager_MembersInjector;
import landaZo.core.android.OWAccessoryViewManagerInternal;
import landaZo.core.android.ads.AdProvider;
import landaZo.core.android.configuration.AdditionalConfigurationProvider;
import landaZo.core.android.di.AndroidModule;
import landaZo.core.android.di.AndroidModule_ProvideAccessoryManagerInternalFactory;
import landaZo.core.android.di.AndroidModule_ProvideAdditionalConfigurationProviderFactory;
import landaZo.core.android.di.AndroidModule_ProvideAdvertisementViewWrapperFactory;
import landaZo.core.android.di.AndroidModule_ProvideFormatterFactory;
import landaZo.core.android.di.AndroidModule_ProvidePermissionsProviderFactory;
import landaZo.core.android.di.AndroidModule_ProvideResourceProviderFactory;
import landaZo.core.android.di.AndroidModule_ProvideSharedPreferencesFactory;
import landaZo.core.android.di.FlavorAndroidModule_ProvideAdProviderFactory;
import landaZo.core.android.di.FlavorAndroidModule_ProvideAdsManagerFactory;
import landaZo.core.data.api.di.CoreServiceModule;
import landaZo.core.data.api.di.CoreServiceModule_ProvideAnalyticsServiceFactory;
import landaZo.core.data.api.di.CoreServiceModule_ProvideAppealServiceFactory;
import landaZo.core.data.api.di.CoreServiceModule_ProvideAuthorizationServiceFactory;
import landaZo.core.data.api.di.CoreServiceModule_ProvideCommentServiceFactory;
import landaZo.core.data.api.di.CoreServiceModule_ProvideConversationServiceFactory;
import landaZo.core.data.api.di.CoreServiceModule_ProvideProfileServiceFactory;
import landaZo.core.data.api.di.ServiceModule_ProvideAdServiceFactory;
import landaZo.core.data.api.interceptor.AuthenticationInterceptor;
import landaZo.core.data.api.interceptor.AuthenticationInterceptor_Factory;
import landaZo.core.data.api.interceptor.ErrorHandlingInterceptor;
import landaZo.core.data.api.interceptor.HeaderInterceptor;
import landaZo.core.data.api.interceptor.HeaderInterceptor_Factory;
import landaZo.core.data.api.interceptor.LimitInterceptor;
import landaZo.core.data.api.interceptor.LimitInterceptor_Factory;
import landaZo.core.data.api.interceptor.MockInterceptor;
import landaZo.core.data.api.service.AdService;
import landaZo.core.data.api.service.AnalyticsService;
import landaZo.core.data.api.service.AppealService;
import landaZo.core.data.api.service.AuthorizationService;
import landaZo.core.data.api.service.CommentService;
import landaZo.core.data.api.service.ConversationService;
import landaZo.core.data.api.service.ProfileService;
import landaZo.core.data.cache.datasource.AbTestGroupLocalDataSource;
import landaZo.core.data.cache.datasource.AdsLocalDataSource;
import landaZo.core.data.cache.datasource.AuthorizationLocalDataSource;
import landaZo.core.data.cache.datasource.ConfigLocalDataSource;
import landaZo.core.data.cache.datasource.UserLocalDataSource;
import landaZo.core.data.cache.di.LocalModule;
import landaZo.core.data.cache.di.LocalModule_ProvideAbTestGroupLocalDataSourceFactory;
import landaZo.core.data.cache.di.LocalModule_ProvideAdsLocalDataSourceFactory;
import landaZo.core.data.cache.di.LocalModule_ProvideAuthLocalDataSourceFactory;
import landaZo.core.data.cache.di.LocalModule_ProvideCommentLocalDataSourceFactory;
import landaZo.core.data.cache.di.LocalModule_ProvideConfigLocalDataSourceFactory;
import landaZo.core.data.cache.di.LocalModule_ProvideUserLocalDataSourceFactory;
import landaZo.core.data.cache.service.CommentLocalDataSource;
import landaZo.core.data.remote.NetworkErrorHandler;
import landaZo.core.data.remote.datasource.AbTestGroupsRemoteDataSource;
import landaZo.core.data.remote.datasource.AdsRemoteDataSource;
import landaZo.core.data.remote.datasource.AnalyticsRemoteDataSource;
import landaZo.core.data.remote.datasource.AppealRemoteDataSource;
import landaZo.core.data.remote.datasource.AuthorizationRemoteDataSource;
import landaZo.core.data.remote.datasource.CommentRemoteDataSource;
import landaZo.core.data.remote.datasource.ConfigRemoteDataSource;
import landaZo.core.data.remote.datasource.ConversationRemoteDataSource;
import landaZo.core.data.remote.datasource.ProfileRemoteDataSource;
import landaZo.core.data.remote.datasource.UserRemoteDataSource;
import landaZo.core.data.remote.di.CoreRemoteModule;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideAbTestGroupRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideAdsRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideAnalyticsRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideAppealRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideAuthorizationRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideCommentRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideConfigRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideConversationRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideProfileRemoteDataSourceFactory;
import landaZo.core.data.remote.di.CoreRemoteModule_ProvideUserRemoteDataSourceFactory;
import landaZo.core.data.remote.di.NetworkModule;
import landaZo.core.data.remote.di.NetworkModule_ProvideCoroutineCallAdapterFactoryFactory;
import landaZo.core.data.remote.di.NetworkModule_ProvideErrorHandlingInterceptorFactory;
import landaZo.core.data.remote.di.NetworkModule_ProvideGsonConverterFactoryFactory;
import landaZo.core.data.remote.di.NetworkModule_ProvideHttpClientFactory;
import landaZo.core.data.remote.di.NetworkModule_ProvideLimitHttpClientFactory;
import landaZo.core.data.remote.di.NetworkModule_ProvideLoggingInterceptorFactory;
import landaZo.core.data.remote.di.NetworkModule_ProvideMockInterceptorFactory;
import landaZo.core.data.remote.di.NetworkModule_ProvideNetworkErrorHandlerFactory;
import landaZo.core.data.remote.di.NetworkModule_ProvideRetrofitFactory;
import landaZo.core.data.remote.di.NetworkModule_ProvideRetrofitWithLimitFactory;
import landaZo.core.data.repository.AbTestGroupRepository;
import landaZo.core.data.repository.AdsRepository;
import landaZo.core.data.repository.AnalyticsRepository;
import landaZo.core.data.repository.AppealRepository;
import landaZo.core.data.repository.AuthorizationRepository;
import landaZo.core.data.repository.CommentRepository;
import landaZo.core.data.repository.ConfigRepository;
import landaZo.core.data.repository.ConfigValidationTimeHandler;
import landaZo.core.data.repository.ConversationRepository;
import landaZo.core.data.repository.ProfileRepository;
import landaZo.core.data.repository.UserRepository;
import landaZo.core.data.repository.di.CoreRepositoryModule;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideAbTestGroupRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideAdsRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideAnalyticsRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideAppealRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideAuthorizationRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideCommentLabelsServiceFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideCommentRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideConfigRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideConversationRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideProfileRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideUserRepositoryFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideValidationTimeHandlerFactory;
import landaZo.core.data.repository.di.CoreRepositoryModule_ProvideVotingServiceFactory;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.data.utils.ErrorEventCreator_Factory;
import landaZo.core.domain.usecase.ActivateRealtimeUseCase;
import landaZo.core.domain.usecase.ActivateRealtimeUseCase_Factory;
import landaZo.core.domain.usecase.AddNewMessagesUseCase;
import landaZo.core.domain.usecase.AddNewMessagesUseCase_Factory;
import landaZo.core.domain.usecase.CloudinarySignUseCase;
import landaZo.core.domain.usecase.CloudinarySignUseCase_Factory;
import landaZo.core.domain.usecase.CompleteSSOUseCase;
import landaZo.core.domain.usecase.ConversationObserverWasRemovedUseCase;
import landaZo.core.domain.usecase.ConversationObserverWasRemovedUseCase_Factory;
import landaZo.core.domain.usecase.CreateCommentUseCase;
import landaZo.core.domain.usecase.CreateCommentUseCase_Factory;
import landaZo.core.domain.usecase.CustomizeViewUseCase;
import landaZo.core.domain.usecase.CustomizeViewUseCase_Factory;
import landaZo.core.domain.usecase.DeleteCommentUseCase;
import landaZo.core.domain.usecase.DeleteCommentUseCase_Factory;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.EnableLandscapeUseCase_Factory;
import landaZo.core.domain.usecase.FollowUseCase;
import landaZo.core.domain.usecase.FollowUseCase_Factory;
import landaZo.core.domain.usecase.GetAbTestGroupUseCase;
import landaZo.core.domain.usecase.GetAbTestGroupUseCase_Factory;
import landaZo.core.domain.usecase.GetAdProviderTypeUseCase;
import landaZo.core.domain.usecase.GetAdProviderTypeUseCase_Factory;
import landaZo.core.domain.usecase.GetBrandColorUseCase;
import landaZo.core.domain.usecase.GetBrandColorUseCase_Factory;
import landaZo.core.domain.usecase.GetCommentLocallyUseCase;
import landaZo.core.domain.usecase.GetCommentLocallyUseCase_Factory;
import landaZo.core.domain.usecase.GetConfigUseCase;
import landaZo.core.domain.usecase.GetConfigUseCase_Factory;
import landaZo.core.domain.usecase.GetConnectNetworksUseCase;
import landaZo.core.domain.usecase.GetConnectNetworksUseCase_Factory;
import landaZo.core.domain.usecase.GetConversationCountUseCase;
import landaZo.core.domain.usecase.GetConversationCountUseCase_Factory;
import landaZo.core.domain.usecase.GetConversationCountersUseCase;
import landaZo.core.domain.usecase.GetConversationUseCase;
import landaZo.core.domain.usecase.GetConversationUseCase_Factory;
import landaZo.core.domain.usecase.GetFilterTabsMetadataUseCase;
import landaZo.core.domain.usecase.GetFilterTabsMetadataUseCase_Factory;
import landaZo.core.domain.usecase.GetGiphyProviderUseCase;
import landaZo.core.domain.usecase.GetGiphyProviderUseCase_Factory;
import landaZo.core.domain.usecase.GetIsTabsEnabledUseCase;
import landaZo.core.domain.usecase.GetIsTabsEnabledUseCase_Factory;
import landaZo.core.domain.usecase.GetLayoutListenerUseCase;
import landaZo.core.domain.usecase.GetLayoutListenerUseCase_Factory;
import landaZo.core.domain.usecase.GetPostsUseCase;
import landaZo.core.domain.usecase.GetPostsUseCase_Factory;
import landaZo.core.domain.usecase.GetProfileUseCase;
import landaZo.core.domain.usecase.GetProfileUseCase_Factory;
import landaZo.core.domain.usecase.GetRealtimeAvailabilityUseCase;
import landaZo.core.domain.usecase.GetRealtimeAvailabilityUseCase_Factory;
import landaZo.core.domain.usecase.GetRelevantAdsWebViewData;
import landaZo.core.domain.usecase.GetRelevantAdsWebViewData_Factory;
import landaZo.core.domain.usecase.GetShareLinkUseCase;
import landaZo.core.domain.usecase.GetShareLinkUseCase_Factory;
import landaZo.core.domain.usecase.GetSocialNetworkUrlUseCase;
import landaZo.core.domain.usecase.GetSocialNetworkUrlUseCase_Factory;
import landaZo.core.domain.usecase.GetUserIdUseCase;
import landaZo.core.domain.usecase.GetUserIdUseCase_Factory;
import landaZo.core.domain.usecase.GetUserSSOKeyUseCase;
import landaZo.core.domain.usecase.GetUserSSOKeyUseCase_Factory;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.GetUserUseCase_Factory;
import landaZo.core.domain.usecase.LoadAdIdUseCase;
import landaZo.core.domain.usecase.LoginPromptUseCase;
import landaZo.core.domain.usecase.LoginPromptUseCase_Factory;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.LogoutUseCase_Factory;
import landaZo.core.domain.usecase.MarkAsShownInterstitialForConversation;
import landaZo.core.domain.usecase.MarkAsShownInterstitialForConversation_Factory;
import landaZo.core.domain.usecase.MarkedViewedCommentUseCase;
import landaZo.core.domain.usecase.MarkedViewedCommentUseCase_Factory;
import landaZo.core.domain.usecase.MuteCommentUseCase;
import landaZo.core.domain.usecase.MuteCommentUseCase_Factory;
import landaZo.core.domain.usecase.ProfileFeatureAvailabilityUseCase;
import landaZo.core.domain.usecase.ProfileFeatureAvailabilityUseCase_Factory;
import landaZo.core.domain.usecase.RankCommentUseCase;
import landaZo.core.domain.usecase.RankCommentUseCase_Factory;
import landaZo.core.domain.usecase.RealtimeUseCase;
import landaZo.core.domain.usecase.RealtimeUseCase_Factory;
import landaZo.core.domain.usecase.RefreshUserTokenUseCase;
import landaZo.core.domain.usecase.RefreshUserTokenUseCase_Factory;
import landaZo.core.domain.usecase.ReportCommentUseCase;
import landaZo.core.domain.usecase.ReportCommentUseCase_Factory;
import landaZo.core.domain.usecase.ReportReasonsUseCase;
import landaZo.core.domain.usecase.ReportReasonsUseCase_Factory;
import landaZo.core.domain.usecase.ResetLocalSessionDataUseCase;
import landaZo.core.domain.usecase.ResetLocalSessionDataUseCase_Factory;
import landaZo.core.domain.usecase.SSOStartLoginFlowModeUseCase;
import landaZo.core.domain.usecase.SSOStartLoginFlowModeUseCase_Factory;
import landaZo.core.domain.usecase.SdkAvailabilityUseCase;
import landaZo.core.domain.usecase.SdkAvailabilityUseCase_Factory;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase_Factory;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase_Factory;
import landaZo.core.domain.usecase.ShouldShowBannersUseCase;
import landaZo.core.domain.usecase.ShouldShowBannersUseCase_Factory;
import landaZo.core.domain.usecase.SingleUseTokenUseCase;
import landaZo.core.domain.usecase.SingleUseTokenUseCase_Factory;
import landaZo.core.domain.usecase.StartLoginUIFlowUseCase;
import landaZo.core.domain.usecase.StartLoginUIFlowUseCase_Factory;
import landaZo.core.domain.usecase.StartSSOUseCase;
import landaZo.core.domain.usecase.TrackEventDelegateUseCase;
import landaZo.core.domain.usecase.TrackEventDelegateUseCase_Factory;
import landaZo.core.domain.usecase.TypingCommentUseCase;
import landaZo.core.domain.usecase.TypingCommentUseCase_Factory;
import landaZo.core.domain.usecase.UnFollowUseCase;
import landaZo.core.domain.usecase.UnFollowUseCase_Factory;
import landaZo.core.domain.usecase.UpdateExtractDataUseCase;
import landaZo.core.domain.usecase.UpdateExtractDataUseCase_Factory;
import landaZo.core.domain.usecase.ViewActionCallbackUseCase;
import landaZo.core.domain.usecase.ViewActionCallbackUseCase_Factory;
import landaZo.core.domain.usecase.appeal.GetAppealOptionsUseCase;
import landaZo.core.domain.usecase.appeal.GetAppealOptionsUseCase_Factory;
import landaZo.core.domain.usecase.appeal.IsEligibleToAppealUseCase;
import landaZo.core.domain.usecase.appeal.IsEligibleToAppealUseCase_Factory;
import landaZo.core.domain.usecase.appeal.PostCommentAppealUseCase;
import landaZo.core.domain.usecase.appeal.PostCommentAppealUseCase_Factory;
import landaZo.core.domain.usecase.user.GetUserMentionsUseCase;
import landaZo.core.domain.usecase.user.GetUserMentionsUseCase_Factory;
import landaZo.core.inerfaces.SpotAdsManager;
import landaZo.core.presentation.base.BaseMvvmActivity;
import landaZo.core.presentation.base.BaseMvvmActivity_MembersInjector;
import landaZo.core.presentation.flow.ads.AdvertisementManager;
import landaZo.core.presentation.flow.clarity.CommentClarityFragment;
import landaZo.core.presentation.flow.clarity.CommentClarityVM;
import landaZo.core.presentation.flow.clarity.CommentClarityVM_Factory;
import landaZo.core.presentation.flow.comment.CommentCreationFragment;
import landaZo.core.presentation.flow.comment.CommentCreationVM;
import landaZo.core.presentation.flow.comment.CommentCreationVM_Factory;
import landaZo.core.presentation.flow.comment.floating.FloatingCommentCreationFragment;
import landaZo.core.presentation.flow.comment.floating.FloatingCommentCreationVM;
import landaZo.core.presentation.flow.comment.floating.FloatingCommentCreationVM_Factory;
import landaZo.core.presentation.flow.commentThread.CommentThreadFragment;
import landaZo.core.presentation.flow.commentThread.CommentThreadVM;
import landaZo.core.presentation.flow.commentThread.CommentThreadVM_Factory;
import landaZo.core.presentation.flow.conversation.ConversationVM;
import landaZo.core.presentation.flow.conversation.ConversationVM_Factory;
import landaZo.core.presentation.flow.conversation.fragments.ConversationFragment;
import landaZo.core.presentation.flow.conversation.fragments.ConversationFragment_MembersInjector;
import landaZo.core.presentation.flow.login.LoginViewModel;
import landaZo.core.presentation.flow.login.LoginViewModel_Factory;
import landaZo.core.presentation.flow.preconversation.PreConversationFragment;
import landaZo.core.presentation.flow.preconversation.PreConversationFragment_MembersInjector;
import landaZo.core.presentation.flow.preconversation.PreConversationVM;
import landaZo.core.presentation.flow.preconversation.PreConversationVM_Factory;
import landaZo.core.presentation.flow.profile.ProfileViewModel;
import landaZo.core.presentation.flow.profile.ProfileViewModel_Factory;
import landaZo.core.presentation.flow.reportreasons.screens.additionalinformation.ReportReasonsAdditionalInformationFragment;
import landaZo.core.presentation.flow.reportreasons.screens.additionalinformation.ReportReasonsAdditionalInformationVM;
import landaZo.core.presentation.flow.reportreasons.screens.additionalinformation.ReportReasonsAdditionalInformationVM_Factory;
import landaZo.core.presentation.flow.reportreasons.screens.popup.ReportReasonsPopupFragment;
import landaZo.core.presentation.flow.reportreasons.screens.popup.ReportReasonsPopupVM;
import landaZo.core.presentation.flow.reportreasons.screens.popup.ReportReasonsPopupVM_Factory;
import landaZo.core.presentation.flow.reportreasons.screens.submit.ReportReasonsSubmitFragment;
import landaZo.core.presentation.flow.reportreasons.screens.submit.ReportReasonsSubmitVM;
import landaZo.core.presentation.flow.reportreasons.screens.submit.ReportReasonsSubmitVM_Factory;
import landaZo.core.presentation.navigation.NavigationActivity;
import landaZo.core.presentation.navigation.NavigationActivityVM;
import landaZo.core.presentation.navigation.NavigationActivityVM_Factory;
import landaZo.core.presentation.navigation.NavigationActivity_MembersInjector;
import landaZo.core.sample.ui.base.BaseFragment_MembersInjector;
import landaZo.core.sample.ui.firstscreen.SampleFragment;
import landaZo.core.sample.ui.firstscreen.SampleViewModel;
import landaZo.core.sample.ui.firstscreen.SampleViewModel_Factory;
import landaZo.core.utils.AuthenticationRenewer;
import landaZo.core.utils.AuthenticationRenewer_Factory;
import landaZo.core.utils.CommentLabelsService;
import landaZo.core.utils.FormatHelper;
import landaZo.core.utils.OWApplicationLifecycleListener;
import landaZo.core.utils.ReadingEventHelper;
import landaZo.core.utils.ReadingEventHelper_Factory;
import landaZo.core.utils.RealtimeDataService;
import landaZo.core.utils.RealtimeDataService_Factory;
import landaZo.core.utils.ResourceProvider;
import landaZo.core.utils.VotingServicing;
import landaZo.core.utils.WebSDKProvider_Factory;
import landaZo.core.utils.coroutine.DispatchersProvider;
import landaZo.core.view.filtertabs.FilterTabsVM;
import landaZo.core.view.filtertabs.FilterTabsVM_Factory;

public final class DaggerCoreComponent {
  /**
   * Private, so no instance of this outer class is ever created; the component is reached only
   * through the static builder().
   */
  private DaggerCoreComponent() {
  }

  /**
   * Returns a fresh Builder on each call, so two separate builds share module objects only when
   * the caller passes the same ones in.
   */
  public static CoreComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects module objects before any wiring happens. Each setter rejects null at once through
   * checkNotNull, and calling a setter again replaces the module stored earlier. No provider
   * exists until build() runs.
   */
  private static final class Builder implements CoreComponent.Builder {
    /**
     * Required: build() stops with an exception when this is still null, because nothing else can
     * supply the Android module.
     */
    private AndroidModule androidModule;

    /**
     * Required like androidModule; there is no default network module.
     */
    private NetworkModule networkModule;

    /**
     * Optional: build() creates a default CoreServiceModule when this is left null.
     */
    private CoreServiceModule coreServiceModule;

    /**
     * Optional; set through remoteModule() and defaulted in build() when absent.
     */
    private CoreRemoteModule coreRemoteModule;

    /**
     * Optional; set through repositoryModule() and defaulted in build() when absent.
     */
    private CoreRepositoryModule coreRepositoryModule;

    /**
     * Optional; defaulted in build() when absent.
     */
    private LocalModule localModule;

    @Override
    public Builder androidModule(final AndroidModule androidModule) {
      // A null module fails here with NullPointerException, so the stack trace points at the
      // caller that passed it instead of somewhere inside build().
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    @Override
    public Builder networkModule(final NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public Builder remoteModule(final CoreRemoteModule remoteModule) {
      // Stored under coreRemoteModule although the setter is named remoteModule; build() checks
      // and defaults only this field.
      this.coreRemoteModule = Preconditions.checkNotNull(remoteModule);
      return this;
    }

    @Override
    public Builder repositoryModule(final CoreRepositoryModule repositoryModule) {
      this.coreRepositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    @Override
    public Builder serviceModule(final CoreServiceModule coreServiceModule) {
      this.coreServiceModule = Preconditions.checkNotNull(coreServiceModule);
      return this;
    }

    @Override
    public Builder localModule(final LocalModule localModule) {
      this.localModule = Preconditions.checkNotNull(localModule);
      return this;
    }

    @Override
    public CoreComponent build() {
      // The Android and network modules have no defaults. If either setter was never called,
      // checkBuilderRequirement throws IllegalStateException naming the missing module class,
      // before any provider is created.
      Preconditions.checkBuilderRequirement(androidModule, AndroidModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      // The four remaining modules fall back to new instances. The defaults are written back into
      // the builder's fields, so a second build() on the same builder reuses these same default
      // module objects.
      if (coreRemoteModule == null) {
        coreRemoteModule = new CoreRemoteModule();
      }
      if (coreRepositoryModule == null) {
        coreRepositoryModule = new CoreRepositoryModule();
      }
      if (coreServiceModule == null) {
        coreServiceModule = new CoreServiceModule();
      }
      if (localModule == null) {
        localModule = new LocalModule();
      }

      // SdkModule and CoroutineModule have no setters and are created new for every component.
      // Each build() yields a separate CoreComponentImpl with its own scoped instances, so two
      // components never share a Retrofit, a repository or a RealtimeDataService.
      return new CoreComponentImpl(androidModule, new SdkModule(), new CoroutineModule(), networkModule, coreServiceModule, coreRemoteModule, coreRepositoryModule, localModule);
    }
  }

  /**
   * Holds one provider per binding and wires them together in its constructor. Providers wrapped
   * in DoubleCheck create their object lazily on the first get() and then return that same
   * instance for the component's lifetime; unwrapped factories build a new object on every get().
   * The private helper methods further down construct objects directly, for injection targets that
   * take finished instances rather than providers.
   */
  private static final class CoreComponentImpl implements CoreComponent {
    /**
     * Kept as a field because advertisementManager() and the direct-construction helpers call
     * SdkModule_ProvideSdkManagerFactory.provideSdkManager on it after construction; most other
     * modules are only captured inside factories.
     */
    private final SdkModule sdkModule;

    /**
     * Kept for the helpers that call the module's provide methods directly at injection time, such
     * as shared preferences, the resource provider and the advertisement view wrapper.
     */
    private final AndroidModule androidModule;

    /**
     * Read only by landaZoCoroutineScope(), which asks it for the dispatchers each time that
     * helper runs.
     */
    private final CoroutineModule coroutineModule;

    /**
     * Unscoped: each get() builds a new ReadingEventHelper around whatever the Android module
     * returns for shared preferences at that moment.
     */
    private Provider<ReadingEventHelper> readingEventHelperProvider;

    /**
     * Unscoped: every get() calls the Android module's provide method again, so any caching of the
     * preferences object happens inside the module, not here.
     */
    private Provider<SharedPreferencesProvider> provideSharedPreferencesProvider;

    /**
     * Scoped, so the same logging interceptor instance is placed in both the plain and the limited
     * HTTP client.
     */
    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    private Provider<ResourceProvider> provideResourceProvider;

    private Provider<HeaderInterceptor> headerInterceptorProvider;

    /**
     * Scoped; the error-handling interceptor and the pre-conversation and conversation view models
     * all receive this one handler.
     */
    private Provider<NetworkErrorHandler> provideNetworkErrorHandlerProvider;

    private Provider<ErrorHandlingInterceptor> provideErrorHandlingInterceptorProvider;

    /**
     * Filled through DelegateFactory.setDelegate in initialize(); a get() before that call throws
     * IllegalStateException.
     */
    private Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

    private Provider<MockInterceptor> provideMockInterceptorProvider;

    /**
     * The HTTP client without the limit interceptor; provideLimitHttpClientProvider holds the
     * second client, which adds it.
     */
    private Provider<OkHttpClient> provideHttpClientProvider;

    private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

    private Provider<CoroutineCallAdapterFactory> provideCoroutineCallAdapterFactoryProvider;

    private Provider<AuthorizationService> provideAuthorizationServiceProvider;

    /**
     * Retrofit on the plain client. Only the authorization and analytics services are built on it.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<AuthorizationRemoteDataSource> provideAuthorizationRemoteDataSourceProvider;

    private Provider<AuthorizationLocalDataSource> provideAuthLocalDataSourceProvider;

    /**
     * Scoped repository; the same instance reaches session reset, config loading, logout, both SSO
     * use cases and most view models.
     */
    private Provider<AuthorizationRepository> provideAuthorizationRepositoryProvider;

    private Provider<UserRemoteDataSource> provideUserRemoteDataSourceProvider;

    private Provider<UserLocalDataSource> provideUserLocalDataSourceProvider;

    /**
     * Scoped; GetUserUseCase, GetUserIdUseCase, GetUserSSOKeyUseCase and AuthenticationRenewer all
     * read this one repository.
     */
    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<AdService> provideAdServiceProvider;

    private Provider<AdsRemoteDataSource> provideAdsRemoteDataSourceProvider;

    private Provider<AdsLocalDataSource> provideAdsLocalDataSourceProvider;

    private Provider<ConfigValidationTimeHandler> provideValidationTimeHandlerProvider;

    /**
     * Scoped; both ResetLocalSessionDataUseCase and LandaZoAdsScope operate on this single ads
     * repository.
     */
    private Provider<AdsRepository> provideAdsRepositoryProvider;

    private Provider<ResetLocalSessionDataUseCase> resetLocalSessionDataUseCaseProvider;

    private Provider<ConfigLocalDataSource> provideConfigLocalDataSourceProvider;

    private Provider<ConfigRemoteDataSource> provideConfigRemoteDataSourceProvider;

    /**
     * Scoped; it backs SdkAvailabilityUseCase, so the limit interceptor reads the same config
     * state that GetConfigUseCase loads.
     */
    private Provider<ConfigRepository> provideConfigRepositoryProvider;

    /**
     * Unscoped: each get() asks the SDK module again, and whatever lifetime the returned manager
     * has is decided in SdkModule.
     */
    private Provider<LandaZoSdkManager> provideSdkManagerProvider;

    private Provider<AuthenticationRenewer> authenticationRenewerProvider;

    private Provider<SdkAvailabilityUseCase> sdkAvailabilityUseCaseProvider;

    private Provider<LimitInterceptor> limitInterceptorProvider;

    /**
     * The second HTTP client; it carries everything the plain client has plus the limit
     * interceptor.
     */
    private Provider<OkHttpClient> provideLimitHttpClientProvider;

    /**
     * Retrofit on the limited client; the ad, comment, conversation, profile and appeal services
     * are built on it.
     */
    private Provider<Retrofit> provideRetrofitWithLimitProvider;

    private Provider<CommentService> provideCommentServiceProvider;

    private Provider<CommentRemoteDataSource> provideCommentRemoteDataSourceProvider;

    private Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

    private Provider<CommentLocalDataSource> provideCommentLocalDataSourceProvider;

    private Provider<CommentRepository> provideCommentRepositoryProvider;

    private Provider<ConversationObserverWasRemovedUseCase> conversationObserverWasRemovedUseCaseProvider;

    private Provider<ConversationService> provideConversationServiceProvider;

    private Provider<ConversationRemoteDataSource> provideConversationRemoteDataSourceProvider;

    private Provider<ConversationRepository> provideConversationRepositoryProvider;

    private Provider<RealtimeUseCase> realtimeUseCaseProvider;

    /**
     * Scoped; the single RealtimeDataService instance is reused by every consumer.
     */
    private Provider<RealtimeDataService> realtimeDataServiceProvider;

    private Provider<GetLayoutListenerUseCase> getLayoutListenerUseCaseProvider;

    private Provider<LoginPromptUseCase> loginPromptUseCaseProvider;

    /**
     * Scoped with no inputs; the pre-conversation, conversation and comment-thread view models
     * share this instance.
     */
    private Provider<CommentLabelsService> provideCommentLabelsServiceProvider;

    /**
     * Scoped with no inputs and shared by the same three view models as the labels service.
     */
    private Provider<VotingServicing> provideVotingServiceProvider;

    private Provider<AbTestGroupsRemoteDataSource> provideAbTestGroupRemoteDataSourceProvider;

    private Provider<AbTestGroupLocalDataSource> provideAbTestGroupLocalDataSourceProvider;

    private Provider<AbTestGroupRepository> provideAbTestGroupRepositoryProvider;

    private Provider<GetUserUseCase> getUserUseCaseProvider;

    private Provider<GetConfigUseCase> getConfigUseCaseProvider;

    private Provider<GetAdProviderTypeUseCase> getAdProviderTypeUseCaseProvider;

    private Provider<ShouldShowBannersUseCase> shouldShowBannersUseCaseProvider;

    private Provider<GetRelevantAdsWebViewData> getRelevantAdsWebViewDataProvider;

    private Provider<CustomizeViewUseCase> customizeViewUseCaseProvider;

    private Provider<ProfileFeatureAvailabilityUseCase> profileFeatureAvailabilityUseCaseProvider;

    private Provider<RankCommentUseCase> rankCommentUseCaseProvider;

    private Provider<StartLoginUIFlowUseCase> startLoginUIFlowUseCaseProvider;

    private Provider<GetConversationUseCase> getConversationUseCaseProvider;

    private Provider<ReportCommentUseCase> reportCommentUseCaseProvider;

    private Provider<GetShareLinkUseCase> getShareLinkUseCaseProvider;

    private Provider<ProfileService> provideProfileServiceProvider;

    private Provider<ProfileRemoteDataSource> provideProfileRemoteDataSourceProvider;

    private Provider<ProfileRepository> provideProfileRepositoryProvider;

    private Provider<SingleUseTokenUseCase> singleUseTokenUseCaseProvider;

    private Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider;

    private Provider<MuteCommentUseCase> muteCommentUseCaseProvider;

    private Provider<GetUserSSOKeyUseCase> getUserSSOKeyUseCaseProvider;

    private Provider<DispatchersProvider> provideDispatchersProvider;

    private Provider<SSOStartLoginFlowModeUseCase> sSOStartLoginFlowModeUseCaseProvider;

    private Provider<GetRealtimeAvailabilityUseCase> getRealtimeAvailabilityUseCaseProvider;

    private Provider<ActivateRealtimeUseCase> activateRealtimeUseCaseProvider;

    private Provider<ViewActionCallbackUseCase> viewActionCallbackUseCaseProvider;

    private Provider<UpdateExtractDataUseCase> updateExtractDataUseCaseProvider;

    /**
     * Scoped; one AdditionalConfigurationProvider is handed to the comment-thread,
     * pre-conversation and conversation view models and to LandaZoCoroutineScope.
     */
    private Provider<AdditionalConfigurationProvider> provideAdditionalConfigurationProvider;

    private Provider<LogoutUseCase> logoutUseCaseProvider;

    private Provider<AnalyticsService> provideAnalyticsServiceProvider;

    private Provider<AnalyticsRemoteDataSource> provideAnalyticsRemoteDataSourceProvider;

    private Provider<AnalyticsRepository> provideAnalyticsRepositoryProvider;

    private Provider<GetAbTestGroupUseCase> getAbTestGroupUseCaseProvider;

    private Provider<AdProvider> provideAdProvider;

    private Provider<TrackEventDelegateUseCase> trackEventDelegateUseCaseProvider;

    private Provider<SendEventUseCase> sendEventUseCaseProvider;

    private Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

    private Provider<ErrorEventCreator> errorEventCreatorProvider;

    private Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

    private Provider<PreConversationVM> preConversationVMProvider;

    private Provider<MarkedViewedCommentUseCase> markedViewedCommentUseCaseProvider;

    private Provider<AddNewMessagesUseCase> addNewMessagesUseCaseProvider;

    private Provider<GetConversationCountUseCase> getConversationCountUseCaseProvider;

    private Provider<ConversationVM> conversationVMProvider;

    private Provider<NavigationActivityVM> navigationActivityVMProvider;

    private Provider<CreateCommentUseCase> createCommentUseCaseProvider;

    private Provider<TypingCommentUseCase> typingCommentUseCaseProvider;

    private Provider<CloudinarySignUseCase> cloudinarySignUseCaseProvider;

    private Provider<GetConnectNetworksUseCase> getConnectNetworksUseCaseProvider;

    private Provider<GetUserMentionsUseCase> getUserMentionsUseCaseProvider;

    private Provider<OWPermissionsProvider> providePermissionsProvider;

    private Provider<GetGiphyProviderUseCase> getGiphyProviderUseCaseProvider;

    private Provider<CommentCreationVM> commentCreationVMProvider;

    /**
     * Scoped so FloatingCommentCreationVM and LandaZoSdkManager see the same accessory view
     * manager.
     */
    private Provider<OWAccessoryViewManagerInternal> provideAccessoryManagerInternalProvider;

    private Provider<FloatingCommentCreationVM> floatingCommentCreationVMProvider;

    private Provider<CommentThreadVM> commentThreadVMProvider;

    private Provider<GetProfileUseCase> getProfileUseCaseProvider;

    private Provider<FormatHelper> provideFormatterProvider;

    private Provider<FollowUseCase> followUseCaseProvider;

    private Provider<UnFollowUseCase> unFollowUseCaseProvider;

    private Provider<GetPostsUseCase> getPostsUseCaseProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<GetSocialNetworkUrlUseCase> getSocialNetworkUrlUseCaseProvider;

    private Provider<RefreshUserTokenUseCase> refreshUserTokenUseCaseProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<ReportReasonsUseCase> reportReasonsUseCaseProvider;

    private Provider<PostCommentAppealUseCase> postCommentAppealUseCaseProvider;

    private Provider<GetBrandColorUseCase> getBrandColorUseCaseProvider;

    private Provider<ReportReasonsSubmitVM> reportReasonsSubmitVMProvider;

    private Provider<ReportReasonsAdditionalInformationVM> reportReasonsAdditionalInformationVMProvider;

    private Provider<ReportReasonsPopupVM> reportReasonsPopupVMProvider;

    private Provider<IsEligibleToAppealUseCase> isEligibleToAppealUseCaseProvider;

    private Provider<GetCommentLocallyUseCase> getCommentLocallyUseCaseProvider;

    private Provider<GetAppealOptionsUseCase> getAppealOptionsUseCaseProvider;

    private Provider<CommentClarityVM> commentClarityVMProvider;

    private Provider<GetFilterTabsMetadataUseCase> getFilterTabsMetadataUseCaseProvider;

    private Provider<GetIsTabsEnabledUseCase> getIsTabsEnabledUseCaseProvider;

    private Provider<FilterTabsVM> filterTabsVMProvider;

    /**
     * Keys are view-model classes; each value is a provider that builds a new view model on every
     * get().
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Cached after the first get(), so the inject methods normally hand every screen the same
     * ViewModelFactory.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private final CoreComponentImpl coreComponentImpl = this;

    private Provider<AppealService> provideAppealServiceProvider;

    private Provider<AppealRemoteDataSource> provideAppealRemoteDataSourceProvider;

    private Provider<AppealRepository> provideAppealRepositoryProvider;

    private Provider<MarkAsShownInterstitialForConversation> markAsShownInterstitialForConversationProvider;

    /**
     * Unscoped, but read only by the scoped ads-manager provider, so in practice it is built once.
     */
    private Provider<LandaZoAdsScope> landaZoAdsScopeProvider;

    /**
     * Scoped; every AdvertisementManager built by advertisementManager() wraps this one
     * SpotAdsManager.
     */
    private Provider<SpotAdsManager> provideAdsManagerProvider;

    /**
     * The three modules kept as fields are assigned first; the rest are only captured inside
     * factories. initialize() must run before initialize2(), because initialize2() passes
     * providers that initialize() assigned, such as createCommentUseCaseProvider and
     * sendEventUseCaseProvider; in the other order those factories would capture null references
     * and fail only when a screen first asks for them. No provider is asked for an object during
     * construction, so both delegate slots are filled before any get() can reach them.
     */
    private CoreComponentImpl(AndroidModule androidModuleParam, SdkModule sdkModuleParam,
        CoroutineModule coroutineModuleParam, NetworkModule networkModuleParam,
        CoreServiceModule coreServiceModuleParam, CoreRemoteModule coreRemoteModuleParam,
        CoreRepositoryModule coreRepositoryModuleParam, LocalModule localModuleParam) {
      this.sdkModule = sdkModuleParam;
      this.androidModule = androidModuleParam;
      this.coroutineModule = coroutineModuleParam;
      initialize(androidModuleParam, sdkModuleParam, coroutineModuleParam, networkModuleParam, coreServiceModuleParam, coreRemoteModuleParam, coreRepositoryModuleParam, localModuleParam);
      initialize2(androidModuleParam, sdkModuleParam, coroutineModuleParam, networkModuleParam, coreServiceModuleParam, coreRemoteModuleParam, coreRepositoryModuleParam, localModuleParam);
    }

    /**
     * Assigns the first half of the providers in dependency order. Each statement may pass only
     * fields already assigned above it, except the two DelegateFactory slots, which stand in for
     * providers built later in this method and are filled before it returns.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AndroidModule androidModuleParam, final SdkModule sdkModuleParam,
        final CoroutineModule coroutineModuleParam, final NetworkModule networkModuleParam,
        final CoreServiceModule coreServiceModuleParam,
        final CoreRemoteModule coreRemoteModuleParam,
        final CoreRepositoryModule coreRepositoryModuleParam, final LocalModule localModuleParam) {
      // Creates its own shared-preferences factory instead of reusing
      // provideSharedPreferencesProvider, which is assigned only on the next line; both call the
      // same module method.
      this.readingEventHelperProvider = ReadingEventHelper_Factory.create(AndroidModule_ProvideSharedPreferencesFactory.create(androidModuleParam));
      this.provideSharedPreferencesProvider = AndroidModule_ProvideSharedPreferencesFactory.create(androidModuleParam);
      // Only the provider is captured here; the interceptor itself is created on the first get(),
      // when the first HTTP client is built.
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory.create(networkModuleParam));
      this.provideResourceProvider = AndroidModule_ProvideResourceProviderFactory.create(androidModuleParam);
      // Unscoped: each HTTP client is built once and takes its own HeaderInterceptor, so the
      // component ends up with two, both reading the same preferences and resource sources.
      this.headerInterceptorProvider = HeaderInterceptor_Factory.create(provideSharedPreferencesProvider, provideResourceProvider);
      this.provideNetworkErrorHandlerProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkErrorHandlerFactory.create(networkModuleParam));
      // The error-handling interceptor is scoped and takes the scoped NetworkErrorHandler, so both
      // HTTP clients share one interceptor and one handler.
      this.provideErrorHandlingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideErrorHandlingInterceptorFactory.create(networkModuleParam, provideNetworkErrorHandlerProvider));
      // Placeholder that breaks a cycle: the HTTP client needs the authentication interceptor,
      // which needs AuthenticationRenewer, which needs the user and config repositories, whose
      // remote sources use AuthorizationService on Retrofit, which needs this HTTP client. The
      // real factory is set further down, once AuthenticationRenewer can be built.
      this.authenticationInterceptorProvider = new DelegateFactory<>();
      this.provideMockInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideMockInterceptorFactory.create(networkModuleParam));
      // Captures providers only. The client and its interceptors are created on the first get(),
      // which comes after the constructor has returned and the authentication slot has been
      // filled.
      this.provideHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(networkModuleParam, provideLoggingInterceptorProvider, provideErrorHandlingInterceptorProvider, headerInterceptorProvider, authenticationInterceptorProvider, provideMockInterceptorProvider));
      this.provideGsonConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideGsonConverterFactoryFactory.create(networkModuleParam));
      this.provideCoroutineCallAdapterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideCoroutineCallAdapterFactoryFactory.create(networkModuleParam));
      // Scoped, so the component makes one plain Retrofit. Its Gson converter and coroutine call
      // adapter come from scoped providers that the limited Retrofit also uses, so both Retrofit
      // instances share those two objects.
      this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideHttpClientProvider, provideGsonConverterFactoryProvider, provideCoroutineCallAdapterFactoryProvider, provideSharedPreferencesProvider));
      // Built on the plain Retrofit. It also backs the user and config remote data sources below,
      // so those requests use the client built without the limit interceptor provider.
      this.provideAuthorizationServiceProvider = DoubleCheck.provider(CoreServiceModule_ProvideAuthorizationServiceFactory.create(coreServiceModuleParam, provideRetrofitProvider));
      this.provideAuthorizationRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideAuthorizationRemoteDataSourceFactory.create(coreRemoteModuleParam, provideAuthorizationServiceProvider));
      // Takes no input from other providers, unlike the user, ads and config local sources, which
      // all take shared preferences.
      this.provideAuthLocalDataSourceProvider = DoubleCheck.provider(LocalModule_ProvideAuthLocalDataSourceFactory.create(localModuleParam));
      // The authorization repository combines the remote source over AuthorizationService with the
      // local source; both inputs are scoped, so the repository's one-time build receives single
      // instances.
      this.provideAuthorizationRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideAuthorizationRepositoryFactory.create(coreRepositoryModuleParam, provideAuthorizationRemoteDataSourceProvider, provideAuthLocalDataSourceProvider));
      // Shares the scoped AuthorizationService with the authorization and config remote sources
      // rather than having a service of its own.
      this.provideUserRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideUserRemoteDataSourceFactory.create(coreRemoteModuleParam, provideAuthorizationServiceProvider));
      this.provideUserLocalDataSourceProvider = DoubleCheck.provider(LocalModule_ProvideUserLocalDataSourceFactory.create(localModuleParam, provideSharedPreferencesProvider));
      // UserRepository sits inside the authentication cycle: AuthenticationRenewer reads it, and
      // its remote source goes through the HTTP client that holds the authentication interceptor.
      this.provideUserRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideUserRepositoryFactory.create(coreRepositoryModuleParam, provideUserRemoteDataSourceProvider, provideUserLocalDataSourceProvider));
      // Delegate is set once the limited HTTP client has been built below
      this.provideRetrofitWithLimitProvider = new DelegateFactory<>();
      // AdService reads the limited-Retrofit placeholder before it is filled; this works only
      // because DoubleCheck defers the get() until an AdService is first requested. The
      // placeholder is needed because the limited client carries the authentication interceptor,
      // whose renewer resets session data through AdsRepository, which leads back to this
      // AdService.
      this.provideAdServiceProvider = DoubleCheck.provider(ServiceModule_ProvideAdServiceFactory.create(coreServiceModuleParam, provideRetrofitWithLimitProvider));
      this.provideAdsRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideAdsRemoteDataSourceFactory.create(coreRemoteModuleParam, provideAdServiceProvider));
      this.provideAdsLocalDataSourceProvider = DoubleCheck.provider(LocalModule_ProvideAdsLocalDataSourceFactory.create(localModuleParam, provideSharedPreferencesProvider));
      // Scoped, so AdsRepository and ConfigRepository receive one shared
      // ConfigValidationTimeHandler.
      this.provideValidationTimeHandlerProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideValidationTimeHandlerFactory.create(coreRepositoryModuleParam));
      this.provideAdsRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideAdsRepositoryFactory.create(coreRepositoryModuleParam, provideAdsRemoteDataSourceProvider, provideAdsLocalDataSourceProvider, provideValidationTimeHandlerProvider));
      // Unscoped: AuthenticationRenewer and LogoutUseCase each get their own use case object,
      // while the authorization, user and ads repositories behind it are the scoped singletons.
      this.resetLocalSessionDataUseCaseProvider = ResetLocalSessionDataUseCase_Factory.create(provideSharedPreferencesProvider, provideAuthorizationRepositoryProvider, provideUserRepositoryProvider, provideAdsRepositoryProvider);
      this.provideConfigLocalDataSourceProvider = DoubleCheck.provider(LocalModule_ProvideConfigLocalDataSourceFactory.create(localModuleParam, provideSharedPreferencesProvider));
      this.provideConfigRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideConfigRemoteDataSourceFactory.create(coreRemoteModuleParam, provideAuthorizationServiceProvider));
      // Shares the validation time handler with the ads repository; its remote source reuses the
      // scoped AuthorizationService.
      this.provideConfigRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideConfigRepositoryFactory.create(coreRepositoryModuleParam, provideConfigLocalDataSourceProvider, provideConfigRemoteDataSourceProvider, provideValidationTimeHandlerProvider));
      // Many use cases below take this provider; being unscoped, each of their builds calls the
      // SDK module's provide method anew.
      this.provideSdkManagerProvider = SdkModule_ProvideSdkManagerFactory.create(sdkModuleParam);
      // Unscoped, so every authentication interceptor built later gets its own
      // AuthenticationRenewer, each over the same scoped preferences-backed repositories.
      this.authenticationRenewerProvider = AuthenticationRenewer_Factory.create(provideSharedPreferencesProvider, resetLocalSessionDataUseCaseProvider, provideUserRepositoryProvider, provideConfigRepositoryProvider, provideSdkManagerProvider);
      // From here a get() on the authentication slot works. Each get() builds a new
      // AuthenticationInterceptor, so the plain and the limited HTTP client hold separate
      // interceptor and renewer objects. setDelegate can run only once per slot; a second call
      // throws IllegalStateException.
      DelegateFactory.setDelegate(authenticationInterceptorProvider, AuthenticationInterceptor_Factory.create(authenticationRenewerProvider));
      // SdkAvailabilityUseCase reads the scoped config repository; the limit interceptor built on
      // it is created once, when the limited client is first built.
      this.sdkAvailabilityUseCaseProvider = SdkAvailabilityUseCase_Factory.create(provideConfigRepositoryProvider);
      this.limitInterceptorProvider = LimitInterceptor_Factory.create(sdkAvailabilityUseCaseProvider);
      // Uses the same scoped logging, error-handling and mock interceptors as the plain client,
      // its own fresh HeaderInterceptor and authentication interceptor, and the limit interceptor
      // on top.
      this.provideLimitHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideLimitHttpClientFactory.create(networkModuleParam, provideLoggingInterceptorProvider, headerInterceptorProvider, provideErrorHandlingInterceptorProvider, authenticationInterceptorProvider, provideMockInterceptorProvider, limitInterceptorProvider));
      // Fills the second placeholder with a scoped provider, so every service on the limited path
      // shares one Retrofit, built from the limited client and the same converter and call adapter
      // as the plain Retrofit.
      DelegateFactory.setDelegate(provideRetrofitWithLimitProvider, DoubleCheck.provider(NetworkModule_ProvideRetrofitWithLimitFactory.create(networkModuleParam, provideLimitHttpClientProvider, provideGsonConverterFactoryProvider, provideCoroutineCallAdapterFactoryProvider, provideSharedPreferencesProvider)));
      // Scoped CommentService on the limited Retrofit; the comment repository and, through it,
      // most comment use cases end up on this path.
      this.provideCommentServiceProvider = DoubleCheck.provider(CoreServiceModule_ProvideCommentServiceFactory.create(coreServiceModuleParam, provideRetrofitWithLimitProvider));
      this.provideCommentRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideCommentRemoteDataSourceFactory.create(coreRemoteModuleParam, provideCommentServiceProvider));
      // Unscoped wrapper over the scoped user repository; the comment local source and many view
      // models each get their own copy.
      this.getUserIdUseCaseProvider = GetUserIdUseCase_Factory.create(provideUserRepositoryProvider);
      // Unscoped: every get() calls the LocalModule method again with the user-id use case.
      this.provideCommentLocalDataSourceProvider = LocalModule_ProvideCommentLocalDataSourceFactory.create(localModuleParam, getUserIdUseCaseProvider);
      // The comment repository factory lists provideCommentLocalDataSourceProvider for two
      // parameters; because that provider is unscoped, the one-time repository build calls it
      // twice.
      this.provideCommentRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideCommentRepositoryFactory.create(coreRepositoryModuleParam, provideCommentRemoteDataSourceProvider, provideCommentLocalDataSourceProvider, provideCommentLocalDataSourceProvider, provideSharedPreferencesProvider));
      // Unscoped; only the pre-conversation view model takes this use case, and it gets a fresh
      // one per view model.
      this.conversationObserverWasRemovedUseCaseProvider = ConversationObserverWasRemovedUseCase_Factory.create(provideCommentRepositoryProvider, provideSharedPreferencesProvider);
      this.provideConversationServiceProvider = DoubleCheck.provider(CoreServiceModule_ProvideConversationServiceFactory.create(coreServiceModuleParam, provideRetrofitWithLimitProvider));
      this.provideConversationRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideConversationRemoteDataSourceFactory.create(coreRemoteModuleParam, provideConversationServiceProvider));
      // The conversation repository needs only its remote source; the realtime, counter,
      // extract-data and filter-tab use cases all read this one scoped instance.
      this.provideConversationRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideConversationRepositoryFactory.create(coreRepositoryModuleParam, provideConversationRemoteDataSourceProvider));
      // Read only by the RealtimeDataService factory; since that service is scoped, this use case
      // is in practice built once per component.
      this.realtimeUseCaseProvider = RealtimeUseCase_Factory.create(provideConversationRepositoryProvider, provideCommentRepositoryProvider, getUserIdUseCaseProvider);
      // Scoped: one RealtimeDataService per component. It is shared by ActivateRealtimeUseCase,
      // the pre-conversation and conversation view models, OWApplicationLifecycleListener and
      // LandaZoSdkManager.
      this.realtimeDataServiceProvider = DoubleCheck.provider(RealtimeDataService_Factory.create(realtimeUseCaseProvider, provideSharedPreferencesProvider));
      // Both this and the login prompt use case forward to the SDK manager provider; each view
      // model that takes them gets its own objects.
      this.getLayoutListenerUseCaseProvider = GetLayoutListenerUseCase_Factory.create(provideSdkManagerProvider);
      this.loginPromptUseCaseProvider = LoginPromptUseCase_Factory.create(provideSdkManagerProvider);
      // Scoped and built without inputs, so labels computed on one screen are held by the same
      // object the other screens use.
      this.provideCommentLabelsServiceProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideCommentLabelsServiceFactory.create(coreRepositoryModuleParam));
      this.provideVotingServiceProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideVotingServiceFactory.create(coreRepositoryModuleParam));
      // The A/B test remote source goes through AdService, so its requests travel over the limited
      // Retrofit.
      this.provideAbTestGroupRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideAbTestGroupRemoteDataSourceFactory.create(coreRemoteModuleParam, provideAdServiceProvider));
      this.provideAbTestGroupLocalDataSourceProvider = DoubleCheck.provider(LocalModule_ProvideAbTestGroupLocalDataSourceFactory.create(localModuleParam, provideSharedPreferencesProvider));
      // Scoped; GetConfigUseCase, GetAdProviderTypeUseCase, GetRelevantAdsWebViewData and
      // GetAbTestGroupUseCase all read this single repository.
      this.provideAbTestGroupRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideAbTestGroupRepositoryFactory.create(coreRepositoryModuleParam, provideAbTestGroupRemoteDataSourceProvider, provideAbTestGroupLocalDataSourceProvider));
      this.getUserUseCaseProvider = GetUserUseCase_Factory.create(provideUserRepositoryProvider);
      // Unscoped and heavily shared: every view model or use case that takes
      // getConfigUseCaseProvider gets its own GetConfigUseCase, each wrapping the same four scoped
      // repositories and a fresh GetUserUseCase.
      this.getConfigUseCaseProvider = GetConfigUseCase_Factory.create(provideAuthorizationRepositoryProvider, provideConfigRepositoryProvider, provideAdsRepositoryProvider, provideAbTestGroupRepositoryProvider, getUserUseCaseProvider);
      // Each of these ad-related use cases takes its own new GetConfigUseCase through the
      // provider, but all read the same scoped repositories.
      this.getAdProviderTypeUseCaseProvider = GetAdProviderTypeUseCase_Factory.create(provideAbTestGroupRepositoryProvider, getConfigUseCaseProvider);
      this.shouldShowBannersUseCaseProvider = ShouldShowBannersUseCase_Factory.create(getConfigUseCaseProvider);
      this.getRelevantAdsWebViewDataProvider = GetRelevantAdsWebViewData_Factory.create(provideAbTestGroupRepositoryProvider, getConfigUseCaseProvider);
      this.customizeViewUseCaseProvider = CustomizeViewUseCase_Factory.create(provideSdkManagerProvider);
      this.profileFeatureAvailabilityUseCaseProvider = ProfileFeatureAvailabilityUseCase_Factory.create(getConfigUseCaseProvider);
      this.rankCommentUseCaseProvider = RankCommentUseCase_Factory.create(provideCommentRepositoryProvider);
      this.startLoginUIFlowUseCaseProvider = StartLoginUIFlowUseCase_Factory.create(getConfigUseCaseProvider, provideSdkManagerProvider);
      // Combines four scoped repositories; the pre-conversation, conversation and comment-thread
      // view models each get their own instance.
      this.getConversationUseCaseProvider = GetConversationUseCase_Factory.create(provideConversationRepositoryProvider, provideCommentRepositoryProvider, provideConfigRepositoryProvider, provideUserRepositoryProvider);
      this.reportCommentUseCaseProvider = ReportCommentUseCase_Factory.create(provideCommentRepositoryProvider);
      this.getShareLinkUseCaseProvider = GetShareLinkUseCase_Factory.create(provideCommentRepositoryProvider);
      // Profile requests go through the limited Retrofit, like comments, conversations and ads.
      this.provideProfileServiceProvider = DoubleCheck.provider(CoreServiceModule_ProvideProfileServiceFactory.create(coreServiceModuleParam, provideRetrofitWithLimitProvider));
      this.provideProfileRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideProfileRemoteDataSourceFactory.create(coreRemoteModuleParam, provideProfileServiceProvider));
      this.provideProfileRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideProfileRepositoryFactory.create(coreRepositoryModuleParam, provideProfileRemoteDataSourceProvider));
      // SingleUseTokenUseCase, GetProfileUseCase, FollowUseCase, UnFollowUseCase and
      // GetPostsUseCase all sit on this one scoped profile repository.
      this.singleUseTokenUseCaseProvider = SingleUseTokenUseCase_Factory.create(provideProfileRepositoryProvider);
      this.deleteCommentUseCaseProvider = DeleteCommentUseCase_Factory.create(provideCommentRepositoryProvider);
      this.muteCommentUseCaseProvider = MuteCommentUseCase_Factory.create(provideCommentRepositoryProvider);
      this.getUserSSOKeyUseCaseProvider = GetUserSSOKeyUseCase_Factory.create(provideUserRepositoryProvider);
      // Dispatchers come from the CoroutineModule created in build(); unscoped, so each get()
      // calls its provide method again.
      this.provideDispatchersProvider = CoroutineModule_ProvideDispatchersFactory.create(coroutineModuleParam);
      this.sSOStartLoginFlowModeUseCaseProvider = SSOStartLoginFlowModeUseCase_Factory.create(provideSdkManagerProvider);
      this.getRealtimeAvailabilityUseCaseProvider = GetRealtimeAvailabilityUseCase_Factory.create(getConfigUseCaseProvider);
      // Activation uses the scoped RealtimeDataService, so turning realtime on here affects the
      // same service the view models and LandaZoSdkManager hold.
      this.activateRealtimeUseCaseProvider = ActivateRealtimeUseCase_Factory.create(getConfigUseCaseProvider, getRealtimeAvailabilityUseCaseProvider, provideSharedPreferencesProvider, realtimeDataServiceProvider);
      this.viewActionCallbackUseCaseProvider = ViewActionCallbackUseCase_Factory.create(provideSdkManagerProvider);
      this.updateExtractDataUseCaseProvider = UpdateExtractDataUseCase_Factory.create(provideConversationRepositoryProvider);
      // Scoped, so one AdditionalConfigurationProvider is reused by every screen that takes it and
      // by LandaZoCoroutineScope.
      this.provideAdditionalConfigurationProvider = DoubleCheck.provider(AndroidModule_ProvideAdditionalConfigurationProviderFactory.create(androidModuleParam));
      // Each LogoutUseCase gets its own ResetLocalSessionDataUseCase through the unscoped
      // provider.
      this.logoutUseCaseProvider = LogoutUseCase_Factory.create(provideAuthorizationRepositoryProvider, resetLocalSessionDataUseCaseProvider);
      // Analytics goes through the plain Retrofit, like the authorization service, not through the
      // limited one.
      this.provideAnalyticsServiceProvider = DoubleCheck.provider(CoreServiceModule_ProvideAnalyticsServiceFactory.create(coreServiceModuleParam, provideRetrofitProvider));
      this.provideAnalyticsRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideAnalyticsRemoteDataSourceFactory.create(coreRemoteModuleParam, provideAnalyticsServiceProvider));
      this.provideAnalyticsRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideAnalyticsRepositoryFactory.create(coreRepositoryModuleParam, provideAnalyticsRemoteDataSourceProvider));
      this.getAbTestGroupUseCaseProvider = GetAbTestGroupUseCase_Factory.create(provideAbTestGroupRepositoryProvider, getConfigUseCaseProvider);
      // Scoped ad provider, shared by SendEventUseCase, LandaZoAdsScope and LoadAdIdUseCase.
      this.provideAdProvider = DoubleCheck.provider(FlavorAndroidModule_ProvideAdProviderFactory.create(androidModuleParam));
      this.trackEventDelegateUseCaseProvider = TrackEventDelegateUseCase_Factory.create(provideSdkManagerProvider);
      // SendEventUseCase draws on analytics, user, reading events, A/B group, the scoped ad
      // provider, config and the SDK tracking delegate. It is unscoped, so each consumer gets its
      // own instance with its own nested use cases.
      this.sendEventUseCaseProvider = SendEventUseCase_Factory.create(provideAnalyticsRepositoryProvider, provideUserRepositoryProvider, readingEventHelperProvider, getAbTestGroupUseCaseProvider, provideAdProvider, getConfigUseCaseProvider, trackEventDelegateUseCaseProvider);
      this.sendErrorEventUseCaseProvider = SendErrorEventUseCase_Factory.create(provideAnalyticsRepositoryProvider);
      // Unscoped; each view model that reports errors builds its own ErrorEventCreator over the
      // shared user repository.
      this.errorEventCreatorProvider = ErrorEventCreator_Factory.create(provideSharedPreferencesProvider, provideUserRepositoryProvider, getUserIdUseCaseProvider);
      this.enableLandscapeUseCaseProvider = EnableLandscapeUseCase_Factory.create(provideSdkManagerProvider);
      // Each get() builds a new PreConversationVM and calls get() on every provider listed; scoped
      // inputs such as RealtimeDataService and the comment repository are shared, the rest are
      // fresh. WebSDKProvider_Factory.create() takes no inputs and is created inline wherever a
      // view model needs it.
      this.preConversationVMProvider = PreConversationVM_Factory.create(readingEventHelperProvider, conversationObserverWasRemovedUseCaseProvider, provideResourceProvider, realtimeDataServiceProvider, getLayoutListenerUseCaseProvider, loginPromptUseCaseProvider, provideCommentLabelsServiceProvider, provideVotingServiceProvider, getAdProviderTypeUseCaseProvider, shouldShowBannersUseCaseProvider, getRelevantAdsWebViewDataProvider, customizeViewUseCaseProvider, getConfigUseCaseProvider, profileFeatureAvailabilityUseCaseProvider, rankCommentUseCaseProvider, startLoginUIFlowUseCaseProvider, getConversationUseCaseProvider, reportCommentUseCaseProvider, getShareLinkUseCaseProvider, singleUseTokenUseCaseProvider, provideCommentRepositoryProvider, deleteCommentUseCaseProvider, muteCommentUseCaseProvider, provideNetworkErrorHandlerProvider, provideSharedPreferencesProvider, getUserIdUseCaseProvider, getUserSSOKeyUseCaseProvider, provideAuthorizationRepositoryProvider, provideDispatchersProvider, WebSDKProvider_Factory.create(), sSOStartLoginFlowModeUseCaseProvider, activateRealtimeUseCaseProvider, viewActionCallbackUseCaseProvider, updateExtractDataUseCaseProvider, provideAdditionalConfigurationProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, getUserUseCaseProvider, enableLandscapeUseCaseProvider);
      this.markedViewedCommentUseCaseProvider = MarkedViewedCommentUseCase_Factory.create(provideCommentRepositoryProvider);
      this.addNewMessagesUseCaseProvider = AddNewMessagesUseCase_Factory.create(provideCommentRepositoryProvider);
      this.getConversationCountUseCaseProvider = GetConversationCountUseCase_Factory.create(provideCommentRepositoryProvider);
      // Holds the same RealtimeDataService, CommentLabelsService and VotingServicing instances as
      // PreConversationVM, since all three come from scoped providers.
      this.conversationVMProvider = ConversationVM_Factory.create(markedViewedCommentUseCaseProvider, addNewMessagesUseCaseProvider, readingEventHelperProvider, getConversationCountUseCaseProvider, loginPromptUseCaseProvider, provideResourceProvider, provideCommentLabelsServiceProvider, provideVotingServiceProvider, viewActionCallbackUseCaseProvider, customizeViewUseCaseProvider, getAdProviderTypeUseCaseProvider, shouldShowBannersUseCaseProvider, getRelevantAdsWebViewDataProvider, rankCommentUseCaseProvider, startLoginUIFlowUseCaseProvider, getConversationUseCaseProvider, reportCommentUseCaseProvider, getShareLinkUseCaseProvider, deleteCommentUseCaseProvider, muteCommentUseCaseProvider, singleUseTokenUseCaseProvider, provideNetworkErrorHandlerProvider, profileFeatureAvailabilityUseCaseProvider, getUserIdUseCaseProvider, getUserSSOKeyUseCaseProvider, getConfigUseCaseProvider, provideCommentRepositoryProvider, provideAuthorizationRepositoryProvider, provideDispatchersProvider, provideSharedPreferencesProvider, WebSDKProvider_Factory.create(), sSOStartLoginFlowModeUseCaseProvider, activateRealtimeUseCaseProvider, updateExtractDataUseCaseProvider, provideAdditionalConfigurationProvider, realtimeDataServiceProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, getUserUseCaseProvider, enableLandscapeUseCaseProvider);
      // The navigation view model gets no comment or conversation inputs, only config, session,
      // event and landscape use cases.
      this.navigationActivityVMProvider = NavigationActivityVM_Factory.create(customizeViewUseCaseProvider, provideSharedPreferencesProvider, provideAuthorizationRepositoryProvider, provideDispatchersProvider, provideResourceProvider, getConfigUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, getUserUseCaseProvider, enableLandscapeUseCaseProvider);
      // CreateCommentUseCase takes an unscoped SendEventUseCase, so each one built has its own
      // event sender.
      this.createCommentUseCaseProvider = CreateCommentUseCase_Factory.create(provideCommentRepositoryProvider, provideSharedPreferencesProvider, sendEventUseCaseProvider);
      this.typingCommentUseCaseProvider = TypingCommentUseCase_Factory.create(provideCommentRepositoryProvider, provideSharedPreferencesProvider);
    }

    /**
     * Second half of the wiring. It depends on fields assigned in initialize() and ends by
     * building the view-model map, which needs every view-model provider, so the map step has to
     * stay after the last view-model assignment.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AndroidModule androidModuleParam,
        final SdkModule sdkModuleParam, final CoroutineModule coroutineModuleParam,
        final NetworkModule networkModuleParam, final CoreServiceModule coreServiceModuleParam,
        final CoreRemoteModule coreRemoteModuleParam,
        final CoreRepositoryModule coreRepositoryModuleParam, final LocalModule localModuleParam) {
      // Comment-creation helpers over the scoped comment and config repositories; both creation
      // view models take these same providers.
      this.cloudinarySignUseCaseProvider = CloudinarySignUseCase_Factory.create(provideCommentRepositoryProvider);
      this.getConnectNetworksUseCaseProvider = GetConnectNetworksUseCase_Factory.create(provideConfigRepositoryProvider);
      this.getUserMentionsUseCaseProvider = GetUserMentionsUseCase_Factory.create(provideCommentRepositoryProvider);
      // Unscoped: each creation view model gets whatever the Android module returns for
      // permissions at build time.
      this.providePermissionsProvider = AndroidModule_ProvidePermissionsProviderFactory.create(androidModuleParam);
      this.getGiphyProviderUseCaseProvider = GetGiphyProviderUseCase_Factory.create(getConfigUseCaseProvider, provideSdkManagerProvider);
      // CommentCreationVM lists sendErrorEventUseCaseProvider for two parameters; being unscoped,
      // the two receive separate instances.
      this.commentCreationVMProvider = CommentCreationVM_Factory.create(createCommentUseCaseProvider, provideResourceProvider, startLoginUIFlowUseCaseProvider, typingCommentUseCaseProvider, sendErrorEventUseCaseProvider, customizeViewUseCaseProvider, cloudinarySignUseCaseProvider, getConnectNetworksUseCaseProvider, viewActionCallbackUseCaseProvider, getUserMentionsUseCaseProvider, providePermissionsProvider, provideCommentRepositoryProvider, getGiphyProviderUseCaseProvider, provideSharedPreferencesProvider, provideAuthorizationRepositoryProvider, provideDispatchersProvider, getConfigUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, getUserUseCaseProvider, enableLandscapeUseCaseProvider);
      // Scoped: the same accessory view manager goes to FloatingCommentCreationVM and to
      // LandaZoSdkManager.
      this.provideAccessoryManagerInternalProvider = DoubleCheck.provider(AndroidModule_ProvideAccessoryManagerInternalFactory.create(androidModuleParam));
      // Apart from the shared accessory view manager, FloatingCommentCreationVM takes much the
      // same providers as CommentCreationVM.
      this.floatingCommentCreationVMProvider = FloatingCommentCreationVM_Factory.create(typingCommentUseCaseProvider, customizeViewUseCaseProvider, viewActionCallbackUseCaseProvider, provideAccessoryManagerInternalProvider, sendErrorEventUseCaseProvider, provideCommentRepositoryProvider, createCommentUseCaseProvider, startLoginUIFlowUseCaseProvider, cloudinarySignUseCaseProvider, getConnectNetworksUseCaseProvider, getUserMentionsUseCaseProvider, providePermissionsProvider, getGiphyProviderUseCaseProvider, provideResourceProvider, provideAuthorizationRepositoryProvider, provideSharedPreferencesProvider, provideDispatchersProvider, getConfigUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, getUserUseCaseProvider, enableLandscapeUseCaseProvider);
      // CommentThreadVM reuses the scoped comment repository, labels and voting services, so
      // thread actions act on the same objects the conversation screens use.
      this.commentThreadVMProvider = CommentThreadVM_Factory.create(getConversationUseCaseProvider, rankCommentUseCaseProvider, getUserIdUseCaseProvider, muteCommentUseCaseProvider, startLoginUIFlowUseCaseProvider, provideResourceProvider, getShareLinkUseCaseProvider, getUserSSOKeyUseCaseProvider, profileFeatureAvailabilityUseCaseProvider, viewActionCallbackUseCaseProvider, provideAdditionalConfigurationProvider, singleUseTokenUseCaseProvider, WebSDKProvider_Factory.create(), markedViewedCommentUseCaseProvider, reportCommentUseCaseProvider, deleteCommentUseCaseProvider, provideCommentRepositoryProvider, provideCommentLabelsServiceProvider, provideVotingServiceProvider, getConfigUseCaseProvider, customizeViewUseCaseProvider, provideSharedPreferencesProvider, provideAuthorizationRepositoryProvider, provideDispatchersProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, getUserUseCaseProvider, enableLandscapeUseCaseProvider);
      this.getProfileUseCaseProvider = GetProfileUseCase_Factory.create(provideProfileRepositoryProvider);
      // Unscoped formatter from the Android module; only the profile view model takes it.
      this.provideFormatterProvider = AndroidModule_ProvideFormatterFactory.create(androidModuleParam);
      this.followUseCaseProvider = FollowUseCase_Factory.create(provideProfileRepositoryProvider);
      this.unFollowUseCaseProvider = UnFollowUseCase_Factory.create(provideProfileRepositoryProvider);
      this.getPostsUseCaseProvider = GetPostsUseCase_Factory.create(provideProfileRepositoryProvider);
      // ProfileViewModel lists sendEventUseCaseProvider and getUserUseCaseProvider for two
      // parameters each; both are unscoped, so each pair of parameters receives two distinct
      // instances.
      this.profileViewModelProvider = ProfileViewModel_Factory.create(provideSharedPreferencesProvider, provideAuthorizationRepositoryProvider, provideDispatchersProvider, getConfigUseCaseProvider, sendEventUseCaseProvider, provideResourceProvider, getProfileUseCaseProvider, provideFormatterProvider, followUseCaseProvider, unFollowUseCaseProvider, getPostsUseCaseProvider, getUserUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, getUserUseCaseProvider, enableLandscapeUseCaseProvider);
      this.getSocialNetworkUrlUseCaseProvider = GetSocialNetworkUrlUseCase_Factory.create(provideSharedPreferencesProvider, provideResourceProvider);
      this.refreshUserTokenUseCaseProvider = RefreshUserTokenUseCase_Factory.create(provideUserRepositoryProvider, provideAuthorizationRepositoryProvider);
      // LoginViewModel also lists sendEventUseCaseProvider twice, so it gets two separate
      // SendEventUseCase objects.
      this.loginViewModelProvider = LoginViewModel_Factory.create(provideSharedPreferencesProvider, getConfigUseCaseProvider, provideAuthorizationRepositoryProvider, provideDispatchersProvider, getSocialNetworkUrlUseCaseProvider, sendEventUseCaseProvider, getConnectNetworksUseCaseProvider, provideResourceProvider, refreshUserTokenUseCaseProvider, logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, getUserUseCaseProvider, enableLandscapeUseCaseProvider);
      this.reportReasonsUseCaseProvider = ReportReasonsUseCase_Factory.create(provideCommentRepositoryProvider);
      // Appeal requests go through the limited Retrofit; the repository built on them is scoped.
      this.provideAppealServiceProvider = DoubleCheck.provider(CoreServiceModule_ProvideAppealServiceFactory.create(coreServiceModuleParam, provideRetrofitWithLimitProvider));
      this.provideAppealRemoteDataSourceProvider = DoubleCheck.provider(CoreRemoteModule_ProvideAppealRemoteDataSourceFactory.create(coreRemoteModuleParam, provideAppealServiceProvider));
      this.provideAppealRepositoryProvider = DoubleCheck.provider(CoreRepositoryModule_ProvideAppealRepositoryFactory.create(coreRepositoryModuleParam, provideAppealRemoteDataSourceProvider));
      // Posting an appeal uses both the appeal and the comment repository, together with shared
      // preferences.
      this.postCommentAppealUseCaseProvider = PostCommentAppealUseCase_Factory.create(provideAppealRepositoryProvider, provideCommentRepositoryProvider, provideSharedPreferencesProvider);
      this.getBrandColorUseCaseProvider = GetBrandColorUseCase_Factory.create(provideConfigRepositoryProvider);
      // The three report-reason view models share these unscoped providers, so each view model
      // built gets its own use case objects, including GetBrandColorUseCase over the scoped config
      // repository.
      this.reportReasonsSubmitVMProvider = ReportReasonsSubmitVM_Factory.create(reportReasonsUseCaseProvider, viewActionCallbackUseCaseProvider, provideConfigRepositoryProvider, postCommentAppealUseCaseProvider, getBrandColorUseCaseProvider);
      this.reportReasonsAdditionalInformationVMProvider = ReportReasonsAdditionalInformationVM_Factory.create(provideConfigRepositoryProvider, reportReasonsUseCaseProvider, viewActionCallbackUseCaseProvider, postCommentAppealUseCaseProvider, getBrandColorUseCaseProvider);
      this.reportReasonsPopupVMProvider = ReportReasonsPopupVM_Factory.create(viewActionCallbackUseCaseProvider, getBrandColorUseCaseProvider);
      this.isEligibleToAppealUseCaseProvider = IsEligibleToAppealUseCase_Factory.create(provideAppealRepositoryProvider);
      this.getCommentLocallyUseCaseProvider = GetCommentLocallyUseCase_Factory.create(provideCommentRepositoryProvider, provideSharedPreferencesProvider);
      this.getAppealOptionsUseCaseProvider = GetAppealOptionsUseCase_Factory.create(provideAppealRepositoryProvider);
      // CommentClarityVM combines appeal eligibility and options with the locally held comment,
      // all over scoped repositories.
      this.commentClarityVMProvider = CommentClarityVM_Factory.create(provideAuthorizationRepositoryProvider, getConfigUseCaseProvider, isEligibleToAppealUseCaseProvider, getCommentLocallyUseCaseProvider, getAppealOptionsUseCaseProvider, provideSharedPreferencesProvider);
      this.getFilterTabsMetadataUseCaseProvider = GetFilterTabsMetadataUseCase_Factory.create(provideConversationRepositoryProvider, provideResourceProvider);
      this.getIsTabsEnabledUseCaseProvider = GetIsTabsEnabledUseCase_Factory.create(getConfigUseCaseProvider);
      // Tab metadata comes from the conversation repository and resources; whether tabs show at
      // all comes from GetIsTabsEnabledUseCase over config.
      this.filterTabsVMProvider = FilterTabsVM_Factory.create(getFilterTabsMetadataUseCaseProvider, getIsTabsEnabledUseCaseProvider, getBrandColorUseCaseProvider);
      // Fourteen entries; the number passed to builder() sizes the backing map. The raw Provider
      // casts let each typed view-model provider sit under Provider<ViewModel>.
      // SampleViewModel_Factory.create() has no inputs. Adding a view model to the factory means
      // adding a put() for its class here.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(14).put(PreConversationVM.class, (Provider) preConversationVMProvider).put(ConversationVM.class, (Provider) conversationVMProvider).put(NavigationActivityVM.class, (Provider) navigationActivityVMProvider).put(CommentCreationVM.class, (Provider) commentCreationVMProvider).put(FloatingCommentCreationVM.class, (Provider) floatingCommentCreationVMProvider).put(CommentThreadVM.class, (Provider) commentThreadVMProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(ReportReasonsSubmitVM.class, (Provider) reportReasonsSubmitVMProvider).put(ReportReasonsAdditionalInformationVM.class, (Provider) reportReasonsAdditionalInformationVMProvider).put(ReportReasonsPopupVM.class, (Provider) reportReasonsPopupVMProvider).put(CommentClarityVM.class, (Provider) commentClarityVMProvider).put(FilterTabsVM.class, (Provider) filterTabsVMProvider).put(SampleViewModel.class, (Provider) SampleViewModel_Factory.create()).build();
      // SingleCheck caches the factory after the first get() but does so without locking: two
      // threads making their first get() at once may each build one, after which a single instance
      // is kept. Each inject method below calls get().
      this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      // Marking interstitials works on the scoped ads repository, so the marks are visible to
      // every other user of that repository.
      this.markAsShownInterstitialForConversationProvider = MarkAsShownInterstitialForConversation_Factory.create(provideAdsRepositoryProvider);
      // LandaZoAdsScope takes the scoped ad provider, so the ads manager built from it and the
      // event sender share one AdProvider.
      this.landaZoAdsScopeProvider = LandaZoAdsScope_Factory.create(provideAdsRepositoryProvider, sendEventUseCaseProvider, getConfigUseCaseProvider, sendErrorEventUseCaseProvider, markAsShownInterstitialForConversationProvider, errorEventCreatorProvider, provideAdProvider, provideResourceProvider, getUserUseCaseProvider);
      // Scoped: the ads manager, and the LandaZoAdsScope it is built from, are created once per
      // component.
      this.provideAdsManagerProvider = DoubleCheck.provider(FlavorAndroidModule_ProvideAdsManagerFactory.create(androidModuleParam, landaZoAdsScopeProvider));
    }

    /**
     * Builds a new AdvertisementManager on each call, so every fragment or activity injected gets
     * its own wrapper. The SpotAdsManager inside comes from the scoped provider and is shared; the
     * SDK manager is fetched straight from SdkModule.
     */
    private AdvertisementManager advertisementManager() {
      return AndroidModule_ProvideAdvertisementViewWrapperFactory.provideAdvertisementViewWrapper(this.androidModule, provideAdsManagerProvider.get(), SdkModule_ProvideSdkManagerFactory.provideSdkManager(this.sdkModule));
    }

    /**
     * The helpers from here on construct objects directly rather than through the providers, so
     * each call yields fresh use cases over the scoped repositories. Their argument lists match
     * the corresponding factories in initialize().
     */
    private GetUserUseCase getUserUseCase() {
      return new GetUserUseCase(provideUserRepositoryProvider.get());
    }

    private StartSSOUseCase startSSOUseCase() {
      // Reads shared preferences straight from the Android module and builds its own
      // GetUserUseCase, separate from the one getConfigUseCase() makes.
      return new StartSSOUseCase(provideAuthorizationRepositoryProvider.get(), provideUserRepositoryProvider.get(), AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(this.androidModule), this.getUserUseCase());
    }

    private CompleteSSOUseCase completeSSOUseCase() {
      // Needs only the two scoped repositories, so every instance acts on the same authorization
      // and user state.
      return new CompleteSSOUseCase(provideAuthorizationRepositoryProvider.get(), provideUserRepositoryProvider.get());
    }

    private GetConfigUseCase getConfigUseCase() {
      // Each call also makes a new GetUserUseCase; the four repositories are the scoped
      // singletons.
      return new GetConfigUseCase(provideAuthorizationRepositoryProvider.get(), provideConfigRepositoryProvider.get(), provideAdsRepositoryProvider.get(), provideAbTestGroupRepositoryProvider.get(), getUserUseCase());
    }

    private GetConversationCountersUseCase getConversationCountersUseCase() {
      // Used only by landaZoCoroutineScope(); the counters read the scoped conversation
      // repository.
      return new GetConversationCountersUseCase(provideConversationRepositoryProvider.get());
    }

    private ReadingEventHelper readingEventHelper() {
      // A new helper per call over the module's shared preferences, like the unscoped provider
      // field does.
      return new ReadingEventHelper(AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(this.androidModule));
    }

    private GetAbTestGroupUseCase getAbTestGroupUseCase() {
      // Builds its own GetConfigUseCase, so a SendEventUseCase ends up holding two
      // GetConfigUseCase objects.
      return new GetAbTestGroupUseCase(provideAbTestGroupRepositoryProvider.get(), getConfigUseCase());
    }

    private TrackEventDelegateUseCase trackEventDelegateUseCase() {
      // Wraps the SDK manager returned by the module at this moment.
      return new TrackEventDelegateUseCase(SdkModule_ProvideSdkManagerFactory.provideSdkManager(this.sdkModule));
    }

    private SendEventUseCase sendEventUseCase() {
      // One call builds two GetConfigUseCase objects, one directly and one inside
      // getAbTestGroupUseCase(), and thus two GetUserUseCase objects; the ad provider is the
      // scoped one.
      return new SendEventUseCase(provideAnalyticsRepositoryProvider.get(), provideUserRepositoryProvider.get(), this.readingEventHelper(), getAbTestGroupUseCase(), provideAdProvider.get(), getConfigUseCase(), this.trackEventDelegateUseCase());
    }

    private SendErrorEventUseCase sendErrorEventUseCase() {
      // Analytics repository is scoped, so error events and normal events reach the same
      // repository.
      return new SendErrorEventUseCase(provideAnalyticsRepositoryProvider.get());
    }

    private GetUserIdUseCase getUserIdUseCase() {
      return new GetUserIdUseCase(provideUserRepositoryProvider.get());
    }

    private ErrorEventCreator errorEventCreator() {
      // Builds a fresh GetUserIdUseCase over the same user repository it also receives directly.
      return new ErrorEventCreator(AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(this.androidModule), provideUserRepositoryProvider.get(), getUserIdUseCase());
    }

    private ResetLocalSessionDataUseCase resetLocalSessionDataUseCase() {
      // Mirrors the unscoped provider: a new use case over preferences and the three scoped
      // repositories.
      return new ResetLocalSessionDataUseCase(AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(this.androidModule), provideAuthorizationRepositoryProvider.get(), provideUserRepositoryProvider.get(), provideAdsRepositoryProvider.get());
    }

    private LogoutUseCase logoutUseCase() {
      // Builds its own ResetLocalSessionDataUseCase, so LandaZoCoroutineScope ends up with two of
      // those, this one and the one passed to it directly.
      return new LogoutUseCase(provideAuthorizationRepositoryProvider.get(), resetLocalSessionDataUseCase());
    }

    private LoadAdIdUseCase loadAdIdUseCase() {
      // Only landaZoCoroutineScope() calls this.
      return new LoadAdIdUseCase(provideAdProvider.get());
    }

    private LandaZoCoroutineScope landaZoCoroutineScope() {
      // Builds a complete use case tree on each call. Tracing the calls: startSSOUseCase,
      // getConfigUseCase, the two config lookups inside sendEventUseCase and the direct
      // getUserUseCase give five GetUserUseCase objects; there are three GetConfigUseCase objects
      // and two ResetLocalSessionDataUseCase objects. All of them share the scoped repositories,
      // the scoped ad provider and the scoped additional configuration.
      return new LandaZoCoroutineScope(startSSOUseCase(), completeSSOUseCase(), getConfigUseCase(), getConversationCountersUseCase(), sendEventUseCase(), sendErrorEventUseCase(), errorEventCreator(), logoutUseCase(), getUserUseCase(), AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(this.androidModule), loadAdIdUseCase(), CoroutineModule_ProvideDispatchersFactory.provideDispatchers(this.coroutineModule), resetLocalSessionDataUseCase(), provideAdditionalConfigurationProvider.get());
    }

    /**
     * A new listener per call; only injectLandaZoSdkManager asks for one.
     */
    private OWApplicationLifecycleListener oWApplicationLifecycleListener() {
      // Receives the scoped RealtimeDataService, the same instance that injectLandaZoSdkManager
      // also assigns directly.
      return new OWApplicationLifecycleListener(realtimeDataServiceProvider.get());
    }

    @Override
    public void injectNavigationActivity(NavigationActivity activity) {
      // Each public inject method forwards to a private injector that sets the fields; the private
      // ones return the instance, which these void methods discard.
      injectNavigationActivity2(activity);
    }

    @Override
    public void injectProfileActivity(BaseMvvmActivity<ProfileViewModel> activity) {
      // The profile and login activities share the BaseMvvmActivity type; the generic argument
      // selects which private injector runs, and both set the same two fields.
      injectBaseMvvmActivity(activity);
    }

    @Override
    public void injectLoginActivity(BaseMvvmActivity<LoginViewModel> activity) {
      injectBaseMvvmActivity2(activity);
    }

    @Override
    public void injectPreConversationFragment(PreConversationFragment fragment) {
      injectPreConversationFragment2(fragment);
    }

    @Override
    public void injectCommentCreationFragment(CommentCreationFragment fragment) {
      injectCommentCreationFragment2(fragment);
    }

    @Override
    public void injectCommentCreationFloatingFragment(FloatingCommentCreationFragment fragment) {
      injectFloatingCommentCreationFragment(fragment);
    }

    @Override
    public void injectReportReasonsSubmitFragment(ReportReasonsSubmitFragment fragment) {
      injectReportReasonsSubmitFragment2(fragment);
    }

    @Override
    public void injectReportReasonsAdditionalInformationFragment(
        ReportReasonsAdditionalInformationFragment fragment) {
      injectReportReasonsAdditionalInformationFragment2(fragment);
    }

    @Override
    public void injectReportReasonsPopupFragment(ReportReasonsPopupFragment fragment) {
      injectReportReasonsPopupFragment2(fragment);
    }

    @Override
    public void injectCommentThreadFragment(CommentThreadFragment fragment) {
      injectCommentThreadFragment2(fragment);
    }

    @Override
    public void injectCommentClarityFragment(CommentClarityFragment fragment) {
      injectCommentClarityFragment2(fragment);
    }

    @Override
    public void injectSampleFragment(SampleFragment fragment) {
      injectSampleFragment2(fragment);
    }

    @Override
    public void injectConversationFragment(ConversationFragment fragment) {
      injectConversationFragment2(fragment);
    }

    @Override
    public void injectLandaZo(LandaZoSdkManager landaZoSdkManager) {
      // Sets every injected field of the SDK manager in a single call; calling it again replaces
      // them with newly built objects.
      injectLandaZoSdkManager(landaZoSdkManager);
    }

    /**
     * Fields are set in this order, each argument built on the spot. Calling this twice gives the
     * manager a new coroutine scope, reading helper and lifecycle listener, but the same
     * RealtimeDataService and accessory view manager, since only those two come from scoped
     * providers.
     */
    private LandaZoSdkManager injectLandaZoSdkManager(LandaZoSdkManager instance) {
      LandaZoSdkManager_MembersInjector.injectSharedPreferencesProvider(instance, AndroidModule_ProvideSharedPreferencesFactory.provideSharedPreferences(this.androidModule));
      // landaZoCoroutineScope() builds the whole use case tree of the coroutine scope for this one
      // call.
      LandaZoSdkManager_MembersInjector.injectCoroutineScope(instance, landaZoCoroutineScope());
      LandaZoSdkManager_MembersInjector.injectReadingEventHelper(instance, readingEventHelper());
      LandaZoSdkManager_MembersInjector.injectApplicationLifecycleListener(instance, oWApplicationLifecycleListener());
      LandaZoSdkManager_MembersInjector.injectRealtimeDataService(instance, realtimeDataServiceProvider.get());
      // The same accessory view manager that FloatingCommentCreationVM receives.
      LandaZoSdkManager_MembersInjector.injectAccessoryViewManager(instance, provideAccessoryManagerInternalProvider.get());
      // The resource provider comes straight from the Android module, not through
      // provideResourceProvider.
      LandaZoSdkManager_MembersInjector.injectResourceProvider(instance, AndroidModule_ProvideResourceProviderFactory.provideResourceProvider(this.androidModule));
      return instance;
    }

    private SampleFragment injectSampleFragment2(SampleFragment instance) {
      // Fragments that need only a view model receive the cached ViewModelFactory and nothing
      // else.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private CommentCreationFragment injectCommentCreationFragment2(CommentCreationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private ReportReasonsPopupFragment injectReportReasonsPopupFragment2(
        ReportReasonsPopupFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private FloatingCommentCreationFragment injectFloatingCommentCreationFragment(
        FloatingCommentCreationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private PreConversationFragment injectPreConversationFragment2(PreConversationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Pre-conversation fragments also receive an AdvertisementManager; each injection builds a
      // new wrapper around the shared ads manager.
      PreConversationFragment_MembersInjector.injectAdvertisementManager(instance, advertisementManager());
      return instance;
    }

    private ReportReasonsAdditionalInformationFragment injectReportReasonsAdditionalInformationFragment2(
        ReportReasonsAdditionalInformationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private ReportReasonsSubmitFragment injectReportReasonsSubmitFragment2(
        ReportReasonsSubmitFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private NavigationActivity injectNavigationActivity2(NavigationActivity instance) {
      // NavigationActivity receives only the ViewModelFactory, through its own members injector,
      // and no AdvertisementManager.
      NavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private ConversationFragment injectConversationFragment2(ConversationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Like the pre-conversation fragment, each conversation fragment gets its own
      // AdvertisementManager wrapper over the shared ads manager.
      ConversationFragment_MembersInjector.injectAdvertisementManager(instance, advertisementManager());
      return instance;
    }

    private CommentClarityFragment injectCommentClarityFragment2(CommentClarityFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private CommentThreadFragment injectCommentThreadFragment2(CommentThreadFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private BaseMvvmActivity<ProfileViewModel> injectBaseMvvmActivity(
        BaseMvvmActivity<ProfileViewModel> instance) {
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Profile activities get both the factory and a fresh AdvertisementManager, set in that
      // order.
      BaseMvvmActivity_MembersInjector.injectAdvertisementManager(instance, advertisementManager());
      return instance;
    }

    private BaseMvvmActivity<LoginViewModel> injectBaseMvvmActivity2(
        BaseMvvmActivity<LoginViewModel> instance) {
      BaseMvvmActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Login activities are injected exactly like profile activities; only the view-model type
      // argument differs.
      BaseMvvmActivity_MembersInjector.injectAdvertisementManager(instance, advertisementManager());
      return instance;
    }
  }
}
