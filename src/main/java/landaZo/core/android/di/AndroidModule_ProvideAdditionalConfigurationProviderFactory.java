/*
 * Dagger factory that gets the AdditionalConfigurationProvider from an AndroidModule instance.
 * This class keeps no instance, so each get builds a new provider; the singleton scope has to be
 * applied around this factory.
 */
package landaZo.core.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import landaZo.core.android.configuration.AdditionalConfigurationProvider;

public final class AndroidModule_ProvideAdditionalConfigurationProviderFactory implements Factory<AdditionalConfigurationProvider> {
  private final AndroidModule module;

  public AndroidModule_ProvideAdditionalConfigurationProviderFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public AdditionalConfigurationProvider get() {
    return provideAdditionalConfigurationProvider(module);
  }

  public static AndroidModule_ProvideAdditionalConfigurationProviderFactory create(AndroidModule module) {
    return new AndroidModule_ProvideAdditionalConfigurationProviderFactory(module);
  }

  public static AdditionalConfigurationProvider provideAdditionalConfigurationProvider(AndroidModule instance) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdditionalConfigurationProvider());
  }
}
