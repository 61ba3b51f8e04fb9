/*
 * Builds ProfileRepository objects from one provider of the remote profile source. get resolves it
 * on each call and newInstance passes it to the constructor, while create wraps the provider in a
 * factory.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.remote.datasource.ProfileRemoteDataSource;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<ProfileRemoteDataSource> remoteProvider;

  public ProfileRepository_Factory(Provider<ProfileRemoteDataSource> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ProfileRepository get() {
    return newInstance(remoteProvider.get());
  }

  public static ProfileRepository_Factory create(
      Provider<ProfileRemoteDataSource> remoteProvider) {
    return new ProfileRepository_Factory(remoteProvider);
  }

  /**
   * Lets callers that already have the remote source build the repository directly.
   */
  public static ProfileRepository newInstance(ProfileRemoteDataSource remote) {
    return new ProfileRepository(remote);
  }
}
