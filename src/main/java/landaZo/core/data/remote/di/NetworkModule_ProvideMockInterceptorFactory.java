/*
 * Produces a MockInterceptor by calling NetworkModule.provideMockInterceptor, which needs no other
 * dependencies, so the factory holds only the module. Each get() asks the module again, and a null
 * return raises a NullPointerException through checkNotNullFromProvides.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import landaZo.core.data.api.interceptor.MockInterceptor;

public final class NetworkModule_ProvideMockInterceptorFactory implements Factory<MockInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideMockInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public MockInterceptor get() {
    return provideMockInterceptor(module);
  }

  public static NetworkModule_ProvideMockInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideMockInterceptorFactory(module);
  }

  public static MockInterceptor provideMockInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMockInterceptor());
  }
}
