/*
 * Supplies SendEventUseCase to the injection graph from seven providers, one per constructor
 * dependency: the analytics and user repositories, reading helper, A/B test group use case, ad
 * provider, config use case and event delegate use case. get() queries all seven and builds a new
 * use case through newInstance. Custom BI data set on one SendEventUseCase stays on that instance,
 * so sharing it depends on how the binding is scoped.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.android.ads.AdProvider;
import landaZo.core.data.repository.AnalyticsRepository;
import landaZo.core.data.repository.UserRepository;
import landaZo.core.utils.ReadingEventHelper;

public final class SendEventUseCase_Factory implements Factory<SendEventUseCase> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReadingEventHelper> readingEventHelperProvider;

  private final Provider<GetAbTestGroupUseCase> getAbTestGroupUseCaseProvider;

  private final Provider<AdProvider> adProviderProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<TrackEventDelegateUseCase> trackEventDelegateUseCaseProvider;

  /**
   * Parameter order mirrors SendEventUseCase's constructor, and newInstance relies on the same
   * order when it forwards the resolved values.
   */
  public SendEventUseCase_Factory(Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ReadingEventHelper> readingEventHelperProvider, Provider<GetAbTestGroupUseCase> getAbTestGroupUseCaseProvider, Provider<AdProvider> adProviderProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<TrackEventDelegateUseCase> trackEventDelegateUseCaseProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.readingEventHelperProvider = readingEventHelperProvider;
    this.getAbTestGroupUseCaseProvider = getAbTestGroupUseCaseProvider;
    this.adProviderProvider = adProviderProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.trackEventDelegateUseCaseProvider = trackEventDelegateUseCaseProvider;
  }

  @Override
  public SendEventUseCase get() {
    // All seven providers are called on every get(), even though sendEvent uses the reading helper
    // only for READING events.
    return newInstance(analyticsRepositoryProvider.get(), userRepositoryProvider.get(), readingEventHelperProvider.get(), getAbTestGroupUseCaseProvider.get(), adProviderProvider.get(), getConfigUseCaseProvider.get(), trackEventDelegateUseCaseProvider.get());
  }

  public static SendEventUseCase_Factory create(Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<ReadingEventHelper> readingEventHelperProvider, Provider<GetAbTestGroupUseCase> getAbTestGroupUseCaseProvider, Provider<AdProvider> adProviderProvider, Provider<GetConfigUseCase> getConfigUseCaseProvider, Provider<TrackEventDelegateUseCase> trackEventDelegateUseCaseProvider) {
    return new SendEventUseCase_Factory(analyticsRepositoryProvider, userRepositoryProvider, readingEventHelperProvider, getAbTestGroupUseCaseProvider, adProviderProvider, getConfigUseCaseProvider, trackEventDelegateUseCaseProvider);
  }

  /**
   * Wiring code can use this to build the use case from values it already holds, bypassing the
   * providers.
   */
  public static SendEventUseCase newInstance(AnalyticsRepository analyticsRepository, UserRepository userRepository, ReadingEventHelper readingEventHelper, GetAbTestGroupUseCase getAbTestGroupUseCase, AdProvider adProvider, GetConfigUseCase getConfigUseCase, TrackEventDelegateUseCase trackEventDelegateUseCase) {
    return new SendEventUseCase(analyticsRepository, userRepository, readingEventHelper, getAbTestGroupUseCase, adProvider, getConfigUseCase, trackEventDelegateUseCase);
  }
}
