/*
 * Builds SampleUseCase objects around a SampleRepository taken from a Provider. create wraps the
 * provider, and newInstance builds the use case from a repository already in hand.
 */
package landaZo.core.sample.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.sample.data.repositories.SampleRepository;

public final class SampleUseCase_Factory implements Factory<SampleUseCase> {
  private final Provider<SampleRepository> sampleRepositoryProvider;

  public SampleUseCase_Factory(Provider<SampleRepository> sampleRepositoryProvider) {
    this.sampleRepositoryProvider = sampleRepositoryProvider;
  }

  @Override
  public SampleUseCase get() {
    // The repository is requested on every call, so each use case gets whatever the provider
    // returns at that moment.
    return newInstance(sampleRepositoryProvider.get());
  }

  public static SampleUseCase_Factory create(
      Provider<SampleRepository> sampleRepositoryProvider) {
    return new SampleUseCase_Factory(sampleRepositoryProvider);
  }

  public static SampleUseCase newInstance(SampleRepository sampleRepository) {
    return new SampleUseCase(sampleRepository);
  }
}
