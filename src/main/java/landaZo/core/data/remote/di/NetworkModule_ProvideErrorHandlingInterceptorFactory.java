/*
 * Builds the error-handling interceptor for the Dagger graph from NetworkModule and a
 * NetworkErrorHandler. Each get() first pulls a handler from the provider, then passes it to the
 * static provide method, which calls the module and rejects a null result.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import landaZo.core.data.api.interceptor.ErrorHandlingInterceptor;
import landaZo.core.data.remote.NetworkErrorHandler;

public final class NetworkModule_ProvideErrorHandlingInterceptorFactory implements Factory<ErrorHandlingInterceptor> {
  private final NetworkModule module;

  private final Provider<NetworkErrorHandler> errorHandlerProvider;

  public NetworkModule_ProvideErrorHandlingInterceptorFactory(NetworkModule module, Provider<NetworkErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ErrorHandlingInterceptor get() {
    // The handler is fetched anew on every call, so interceptors share one handler only if the
    // provider hands back the same instance each time.
    return provideErrorHandlingInterceptor(module, errorHandlerProvider.get());
  }

  public static NetworkModule_ProvideErrorHandlingInterceptorFactory create(NetworkModule module, Provider<NetworkErrorHandler> errorHandlerProvider) {
    return new NetworkModule_ProvideErrorHandlingInterceptorFactory(module, errorHandlerProvider);
  }

  public static ErrorHandlingInterceptor provideErrorHandlingInterceptor(NetworkModule instance, NetworkErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandlingInterceptor(errorHandler));
  }
}
