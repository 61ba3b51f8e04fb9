/*
 * Exposes NetworkModule's network error handler to the Dagger graph and throws if the module
 * returns null. Its type is the one the error-handling interceptor factory in this package takes
 * through its provider.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import landaZo.core.data.remote.NetworkErrorHandler;

public final class NetworkModule_ProvideNetworkErrorHandlerFactory implements Factory<NetworkErrorHandler> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkErrorHandlerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public NetworkErrorHandler get() {
    // Each call reaches the module again, since this class keeps no instance.
    return provideNetworkErrorHandler(module);
  }

  public static NetworkModule_ProvideNetworkErrorHandlerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkErrorHandlerFactory(module);
  }

  public static NetworkErrorHandler provideNetworkErrorHandler(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkErrorHandler());
  }
}
