/*
 * Creates HeaderInterceptor instances for Dagger from providers of the preferences helper and the
 * resource helper.
 */
package landaZo.core.data.api.interceptor;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.utils.ResourceProvider;

public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public HeaderInterceptor_Factory(Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.sharedPreferencesProviderProvider = sharedPreferencesProviderProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // Both providers are queried on each get(), so every interceptor built here holds whatever
    // instances those providers return at that moment. Whether those instances are shared depends
    // on their bindings.
    return newInstance(sharedPreferencesProviderProvider.get(), resourceProviderProvider.get());
  }

  public static HeaderInterceptor_Factory create(Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new HeaderInterceptor_Factory(sharedPreferencesProviderProvider, resourceProviderProvider);
  }

  /**
   * newInstance bypasses the providers, for callers that already hold both helpers.
   */
  public static HeaderInterceptor newInstance(SharedPreferencesProvider sharedPreferencesProvider, ResourceProvider resourceProvider) {
    return new HeaderInterceptor(sharedPreferencesProvider, resourceProvider);
  }
}
