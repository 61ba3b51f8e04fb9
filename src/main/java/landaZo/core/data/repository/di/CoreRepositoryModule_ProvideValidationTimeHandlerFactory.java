/*
 * Supplies the ConfigValidationTimeHandler that the ads and config repository factories take as an
 * input, obtaining it from CoreRepositoryModule.provideValidationTimeHandler without any
 * dependencies.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import landaZo.core.data.repository.ConfigValidationTimeHandler;

public final class CoreRepositoryModule_ProvideValidationTimeHandlerFactory implements Factory<ConfigValidationTimeHandler> {
  private final CoreRepositoryModule module;

  public CoreRepositoryModule_ProvideValidationTimeHandlerFactory(CoreRepositoryModule module) {
    this.module = module;
  }

  @Override
  public ConfigValidationTimeHandler get() {
    // The module method runs on every call; whether callers end up sharing one handler depends on
    // the module or on scoping outside this class.
    return provideValidationTimeHandler(module);
  }

  public static CoreRepositoryModule_ProvideValidationTimeHandlerFactory create(
      CoreRepositoryModule module) {
    return new CoreRepositoryModule_ProvideValidationTimeHandlerFactory(module);
  }

  public static ConfigValidationTimeHandler provideValidationTimeHandler(CoreRepositoryModule instance) {
    // A null handler from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideValidationTimeHandler());
  }
}
