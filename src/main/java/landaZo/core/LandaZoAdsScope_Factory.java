/*
 * Wires nine dependencies into a LandaZoAdsScope for the dependency graph. The graph passes
 * providers to create or the constructor. Each get() call then pulls one value from every
 * provider, in the LandaZoAdsScope constructor's parameter order, and passes them through
 * newInstance. newInstance is the only place in this class that calls that constructor. A change
 * to its signature must therefore be mirrored in the fields, in both parameter lists and in the
 * get() argument list.
 */
package landaZo.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.android.ads.AdProvider;
import landaZo.core.data.repository.AdsRepository;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.usecase.GetConfigUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.MarkAsShownInterstitialForConversation;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;
import landaZo.core.utils.ResourceProvider;

/**
 * Builds a LandaZoAdsScope from nine providers. It keeps providers rather than values, so no
 * dependency is resolved until get() runs.
 */
public final class LandaZoAdsScope_Factory implements Factory<LandaZoAdsScope> {
  /**
   * The order of these fields matches the order in which get() resolves dependencies, since Java
   * evaluates the newInstance arguments left to right. If one provider throws, the providers after
   * it are never called and no scope is built.
   */
  private final Provider<AdsRepository> adsRepositoryProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<MarkAsShownInterstitialForConversation> markAsShownInterstitialForConversationProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  /**
   * Despite its name, this field is a Provider of AdProvider. Calling adProvider.get() returns the
   * AdProvider that is handed on to the scope.
   */
  private final Provider<AdProvider> adProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Supplies the GetUserUseCase that becomes the last constructor argument, even though the field
   * name drops the Get prefix.
   */
  private final Provider<GetUserUseCase> userUseCaseProvider;

  /**
   * Stores the providers without resolving or null-checking them. A null provider surfaces only as
   * a NullPointerException when get() later calls it.
   */
  public LandaZoAdsScope_Factory(
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<MarkAsShownInterstitialForConversation> markAsShownInterstitialForConversationProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<AdProvider> adProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetUserUseCase> userUseCaseProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.markAsShownInterstitialForConversationProvider =
        markAsShownInterstitialForConversationProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.adProvider = adProvider;
    this.resourceProvider = resourceProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  /**
   * Every call resolves all nine providers again and constructs a new LandaZoAdsScope. Nothing is
   * cached in this class.
   */
  @Override
  public LandaZoAdsScope get() {
    // Whether the nine values are shared objects or fresh ones depends on each provider's own
    // binding, not on this method.
    return newInstance(
        adsRepositoryProvider.get(),
        sendEventUseCaseProvider.get(),
        getConfigUseCaseProvider.get(),
        sendErrorEventUseCaseProvider.get(),
        markAsShownInterstitialForConversationProvider.get(),
        errorEventCreatorProvider.get(),
        adProvider.get(),
        resourceProvider.get(),
        userUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It wraps the same nine providers in the same
   * order and resolves none of them.
   */
  public static LandaZoAdsScope_Factory create(
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<MarkAsShownInterstitialForConversation> markAsShownInterstitialForConversationProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<AdProvider> adProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<GetUserUseCase> userUseCaseProvider) {
    return new LandaZoAdsScope_Factory(
        adsRepositoryProvider,
        sendEventUseCaseProvider,
        getConfigUseCaseProvider,
        sendErrorEventUseCaseProvider,
        markAsShownInterstitialForConversationProvider,
        errorEventCreatorProvider,
        adProvider,
        resourceProvider,
        userUseCaseProvider);
  }

  /**
   * Builds from values that are already resolved, bypassing the providers. The argument order must
   * match the LandaZoAdsScope constructor.
   */
  public static LandaZoAdsScope newInstance(
      AdsRepository adsRepository,
      SendEventUseCase sendEventUseCase,
      GetConfigUseCase getConfigUseCase,
      SendErrorEventUseCase sendErrorEventUseCase,
      MarkAsShownInterstitialForConversation markAsShownInterstitialForConversation,
      ErrorEventCreator errorEventCreator,
      AdProvider adProvider,
      ResourceProvider resourceProvider,
      GetUserUseCase userUseCase) {
    // Values pass through unchanged and unchecked, so any null argument reaches the
    // LandaZoAdsScope constructor as is.
    return new LandaZoAdsScope(
        adsRepository,
        sendEventUseCase,
        getConfigUseCase,
        sendErrorEventUseCase,
        markAsShownInterstitialForConversation,
        errorEventCreator,
        adProvider,
        resourceProvider,
        userUseCase);
  }
}
