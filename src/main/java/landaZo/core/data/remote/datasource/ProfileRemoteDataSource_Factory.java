/*
 * Supplies ProfileRemoteDataSource to Dagger by taking a ProfileService from the stored provider
 * on every get() and passing it into the constructor through newInstance, so each call creates a
 * new data source.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.api.service.ProfileService;

public final class ProfileRemoteDataSource_Factory implements Factory<ProfileRemoteDataSource> {
  private final Provider<ProfileService> profileServiceProvider;

  public ProfileRemoteDataSource_Factory(Provider<ProfileService> profileServiceProvider) {
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public ProfileRemoteDataSource get() {
    return newInstance(profileServiceProvider.get());
  }

  public static ProfileRemoteDataSource_Factory create(
      Provider<ProfileService> profileServiceProvider) {
    return new ProfileRemoteDataSource_Factory(profileServiceProvider);
  }

  /**
   * Direct constructor path, used by get() and by callers that already hold a ProfileService.
   */
  public static ProfileRemoteDataSource newInstance(ProfileService profileService) {
    return new ProfileRemoteDataSource(profileService);
  }
}
