/*
 * Builds AuthenticationInterceptor instances for Dagger and hands each one a lazy handle on the
 * renewer instead of the renewer itself.
 */
package landaZo.core.data.api.interceptor;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.utils.AuthenticationRenewer;

public final class AuthenticationInterceptor_Factory implements Factory<AuthenticationInterceptor> {
  private final Provider<AuthenticationRenewer> authenticationRenewerProvider;

  public AuthenticationInterceptor_Factory(Provider<AuthenticationRenewer> authenticationRenewerProvider) {
    this.authenticationRenewerProvider = authenticationRenewerProvider;
  }

  @Override
  public AuthenticationInterceptor get() {
    // DoubleCheck.lazy delays the provider lookup until the interceptor first calls get() on the
    // Lazy, then returns that same renewer. Each interceptor built here gets its own Lazy.
    return newInstance(DoubleCheck.lazy(authenticationRenewerProvider));
  }

  public static AuthenticationInterceptor_Factory create(Provider<AuthenticationRenewer> authenticationRenewerProvider) {
    return new AuthenticationInterceptor_Factory(authenticationRenewerProvider);
  }

  public static AuthenticationInterceptor newInstance(Lazy<AuthenticationRenewer> authenticationRenewer) {
    return new AuthenticationInterceptor(authenticationRenewer);
  }
}
