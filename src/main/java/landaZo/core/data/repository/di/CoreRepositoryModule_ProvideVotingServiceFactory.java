/*
 * Dagger factory that hands out a VotingServicing by asking the held CoreRepositoryModule for it.
 * Both get and the static provideVotingService run the same path, and that path keeps no result,
 * so each call goes back to the module.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import landaZo.core.utils.VotingServicing;

public final class CoreRepositoryModule_ProvideVotingServiceFactory implements Factory<VotingServicing> {
  private final CoreRepositoryModule module;

  public CoreRepositoryModule_ProvideVotingServiceFactory(CoreRepositoryModule module) {
    this.module = module;
  }

  @Override
  public VotingServicing get() {
    return provideVotingService(module);
  }

  public static CoreRepositoryModule_ProvideVotingServiceFactory create(CoreRepositoryModule module) {
    return new CoreRepositoryModule_ProvideVotingServiceFactory(module);
  }

  public static VotingServicing provideVotingService(CoreRepositoryModule instance) {
    // checkNotNullFromProvides throws instead of returning a null from the module's provides
    // method.
    return Preconditions.checkNotNullFromProvides(instance.provideVotingService());
  }
}
