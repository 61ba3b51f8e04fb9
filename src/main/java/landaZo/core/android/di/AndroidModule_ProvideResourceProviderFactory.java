/*
 * Dagger factory that asks the AndroidModule for a ResourceProvider on each get. The module builds
 * a new one every time.
 */
package landaZo.core.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import landaZo.core.utils.ResourceProvider;

public final class AndroidModule_ProvideResourceProviderFactory implements Factory<ResourceProvider> {
  private final AndroidModule module;

  public AndroidModule_ProvideResourceProviderFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public ResourceProvider get() {
    return provideResourceProvider(module);
  }

  public static AndroidModule_ProvideResourceProviderFactory create(AndroidModule module) {
    return new AndroidModule_ProvideResourceProviderFactory(module);
  }

  public static ResourceProvider provideResourceProvider(AndroidModule instance) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceProvider());
  }
}
