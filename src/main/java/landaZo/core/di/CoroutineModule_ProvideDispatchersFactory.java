/*
 * Wraps CoroutineModule's provider method as a Dagger Factory. get calls the module each time, so
 * each injection receives whatever instance the method creates. The static provideDispatchers lets
 * a component call the method without a factory object.
 */
package landaZo.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import landaZo.core.utils.coroutine.DispatchersProvider;

public final class CoroutineModule_ProvideDispatchersFactory implements Factory<DispatchersProvider> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideDispatchersFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    return provideDispatchers(module);
  }

  public static CoroutineModule_ProvideDispatchersFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideDispatchersFactory(module);
  }

  public static DispatchersProvider provideDispatchers(CoroutineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatchers());
  }
}
