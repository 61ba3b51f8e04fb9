/*
 * Supplies the FormatHelper returned by an AndroidModule. Every get() calls the module method
 * again, so whether instances are shared depends on that method.
 */
package landaZo.core.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import landaZo.core.utils.FormatHelper;

public final class AndroidModule_ProvideFormatterFactory implements Factory<FormatHelper> {
  private final AndroidModule module;

  public AndroidModule_ProvideFormatterFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public FormatHelper get() {
    return provideFormatter(module);
  }

  public static AndroidModule_ProvideFormatterFactory create(AndroidModule module) {
    return new AndroidModule_ProvideFormatterFactory(module);
  }

  public static FormatHelper provideFormatter(AndroidModule instance) {
    // Rejects a null result from the module with a NullPointerException before it reaches any
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideFormatter());
  }
}
