/*
 * Builds a second OkHttpClient that takes the same five interceptors as the plain client plus a
 * LimitInterceptor, handing all six to NetworkModule.provideLimitHttpClient. get() resolves each
 * provider on every call and delegates, so the factory keeps no client of its own. The static
 * provideLimitHttpClient offers the same delegation for callers that already hold the
 * interceptors. What the limit interceptor does and where it sits among the others is settled
 * inside the module.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import landaZo.core.data.api.interceptor.AuthenticationInterceptor;
import landaZo.core.data.api.interceptor.ErrorHandlingInterceptor;
import landaZo.core.data.api.interceptor.HeaderInterceptor;
import landaZo.core.data.api.interceptor.LimitInterceptor;
import landaZo.core.data.api.interceptor.MockInterceptor;

public final class NetworkModule_ProvideLimitHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<ErrorHandlingInterceptor> errorHandlingInterceptorProvider;

  private final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  private final Provider<MockInterceptor> mockInterceptorProvider;

  /**
   * This is the only dependency absent from the plain client factory, and it is the sole
   * difference in inputs between the two clients.
   */
  private final Provider<LimitInterceptor> limitInterceptorProvider;

  /**
   * Parameters here run logging, header, error handling, authentication, mock, limit, which is not
   * the order used by the plain client factory; each type is distinct, so a positional mix-up
   * fails to compile rather than wiring the wrong interceptor.
   */
  public NetworkModule_ProvideLimitHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<ErrorHandlingInterceptor> errorHandlingInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<MockInterceptor> mockInterceptorProvider,
      Provider<LimitInterceptor> limitInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.errorHandlingInterceptorProvider = errorHandlingInterceptorProvider;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
    this.mockInterceptorProvider = mockInterceptorProvider;
    this.limitInterceptorProvider = limitInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call asks all six providers in turn, so if any of them builds new objects per request,
    // each client built here gets its own instances of those interceptors.
    return provideLimitHttpClient(module, loggingInterceptorProvider.get(), headerInterceptorProvider.get(), errorHandlingInterceptorProvider.get(), authenticationInterceptorProvider.get(), mockInterceptorProvider.get(), limitInterceptorProvider.get());
  }

  public static NetworkModule_ProvideLimitHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<ErrorHandlingInterceptor> errorHandlingInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<MockInterceptor> mockInterceptorProvider,
      Provider<LimitInterceptor> limitInterceptorProvider) {
    return new NetworkModule_ProvideLimitHttpClientFactory(module, loggingInterceptorProvider, headerInterceptorProvider, errorHandlingInterceptorProvider, authenticationInterceptorProvider, mockInterceptorProvider, limitInterceptorProvider);
  }

  public static OkHttpClient provideLimitHttpClient(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor, HeaderInterceptor headerInterceptor,
      ErrorHandlingInterceptor errorHandlingInterceptor,
      AuthenticationInterceptor authenticationInterceptor, MockInterceptor mockInterceptor,
      LimitInterceptor limitInterceptor) {
    // Module output is checked for null; a null client raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLimitHttpClient(loggingInterceptor, headerInterceptor, errorHandlingInterceptor, authenticationInterceptor, mockInterceptor, limitInterceptor));
  }
}
