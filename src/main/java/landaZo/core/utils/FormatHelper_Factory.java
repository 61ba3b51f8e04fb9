/*
 * Builds a FormatHelper from an Android Context obtained through a Provider. create wraps the
 * provider, get reads it on each call, and newInstance takes a Context directly for callers that
 * already hold one.
 */
package landaZo.core.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormatHelper_Factory implements Factory<FormatHelper> {
  private final Provider<Context> contextProvider;

  public FormatHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FormatHelper get() {
    return newInstance(contextProvider.get());
  }

  public static FormatHelper_Factory create(Provider<Context> contextProvider) {
    return new FormatHelper_Factory(contextProvider);
  }

  public static FormatHelper newInstance(Context context) {
    return new FormatHelper(context);
  }
}
