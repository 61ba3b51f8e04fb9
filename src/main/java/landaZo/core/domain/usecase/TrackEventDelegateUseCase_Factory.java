/*
 * Supplies TrackEventDelegateUseCase to Dagger from a single SDK manager provider. The constructor
 * or create stores the provider, and only get reads it, handing its value to newInstance, so each
 * get call constructs a new use case.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.LandaZoSdkManager;

public final class TrackEventDelegateUseCase_Factory implements Factory<TrackEventDelegateUseCase> {
  private final Provider<LandaZoSdkManager> landaZoSdkManagerProvider;

  public TrackEventDelegateUseCase_Factory(Provider<LandaZoSdkManager> landaZoSdkManagerProvider) {
    this.landaZoSdkManagerProvider = landaZoSdkManagerProvider;
  }

  @Override
  public TrackEventDelegateUseCase get() {
    return newInstance(landaZoSdkManagerProvider.get());
  }

  public static TrackEventDelegateUseCase_Factory create(Provider<LandaZoSdkManager> landaZoSdkManagerProvider) {
    return new TrackEventDelegateUseCase_Factory(landaZoSdkManagerProvider);
  }

  public static TrackEventDelegateUseCase newInstance(LandaZoSdkManager landaZoSdkManager) {
    return new TrackEventDelegateUseCase(landaZoSdkManager);
  }
}
