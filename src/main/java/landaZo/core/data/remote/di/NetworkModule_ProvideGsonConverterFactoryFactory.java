/*
 * Hands NetworkModule's Gson converter factory to the Dagger graph; get() and the static provide
 * method both end in the module call, and a null result throws.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvideGsonConverterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonConverterFactory(module);
  }

  public static NetworkModule_ProvideGsonConverterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGsonConverterFactoryFactory(module);
  }

  public static GsonConverterFactory provideGsonConverterFactory(NetworkModule instance) {
    // Nothing is cached here, so each get() asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory());
  }
}
