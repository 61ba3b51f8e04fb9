/*
 * Supplies AuthorizationLocalDataSource by calling LocalModule.provideAuthLocalDataSource, which
 * takes no dependencies, so the factory holds only the module.
 */
package landaZo.core.data.cache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import landaZo.core.data.cache.datasource.AuthorizationLocalDataSource;

public final class LocalModule_ProvideAuthLocalDataSourceFactory implements Factory<AuthorizationLocalDataSource> {
  private final LocalModule module;

  public LocalModule_ProvideAuthLocalDataSourceFactory(LocalModule module) {
    this.module = module;
  }

  @Override
  public AuthorizationLocalDataSource get() {
    // Calls the module on every get(); this class stores no result.
    return provideAuthLocalDataSource(module);
  }

  public static LocalModule_ProvideAuthLocalDataSourceFactory create(LocalModule module) {
    return new LocalModule_ProvideAuthLocalDataSourceFactory(module);
  }

  public static AuthorizationLocalDataSource provideAuthLocalDataSource(LocalModule mInstance) {
    // A null return from the module method raises NullPointerException here instead of being
    // handed to consumers.
    return Preconditions.checkNotNullFromProvides(mInstance.provideAuthLocalDataSource());
  }
}
