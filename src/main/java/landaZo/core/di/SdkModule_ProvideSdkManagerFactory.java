/*
 * Wraps SdkModule's provider method as a Dagger Factory; get reads LandaZoSdkManager.instance
 * through the module on every call.
 */
package landaZo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import landaZo.core.LandaZoSdkManager;

public final class SdkModule_ProvideSdkManagerFactory implements Factory<LandaZoSdkManager> {
  private final SdkModule module;

  public SdkModule_ProvideSdkManagerFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public LandaZoSdkManager get() {
    return provideSdkManager(module);
  }

  public static SdkModule_ProvideSdkManagerFactory create(SdkModule module) {
    return new SdkModule_ProvideSdkManagerFactory(module);
  }

  public static LandaZoSdkManager provideSdkManager(SdkModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSdkManager());
  }
}
