/*
 * Supplies the Context returned by an AndroidModule, calling the module's provideContext on each
 * get().
 */
package landaZo.core.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideContextFactory implements Factory<Context> {
  private final AndroidModule module;

  public AndroidModule_ProvideContextFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static AndroidModule_ProvideContextFactory create(AndroidModule module) {
    return new AndroidModule_ProvideContextFactory(module);
  }

  public static Context provideContext(AndroidModule instance) {
    // A null Context from the module fails here with a NullPointerException instead of later
    // inside a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
