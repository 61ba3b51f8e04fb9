/*
 * Exposes the OWAccessoryViewManagerInternal returned by an AndroidModule to the dependency graph,
 * asking the module again on every get().
 */
package landaZo.core.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import landaZo.core.android.OWAccessoryViewManagerInternal;

public final class AndroidModule_ProvideAccessoryManagerInternalFactory implements Factory<OWAccessoryViewManagerInternal> {
  private final AndroidModule module;

  public AndroidModule_ProvideAccessoryManagerInternalFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public OWAccessoryViewManagerInternal get() {
    return provideAccessoryManagerInternal(module);
  }

  public static AndroidModule_ProvideAccessoryManagerInternalFactory create(AndroidModule module) {
    return new AndroidModule_ProvideAccessoryManagerInternalFactory(module);
  }

  public static OWAccessoryViewManagerInternal provideAccessoryManagerInternal(AndroidModule instance) {
    // Throws NullPointerException if the module method returns null, so a null never reaches code
    // that depends on this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessoryManagerInternal());
  }
}
