/*
 * Assembles a second Retrofit instance from the same four kinds of input as the plain Retrofit
 * factory (an OkHttpClient, a Gson converter factory, a coroutine call adapter factory and a
 * SharedPreferencesProvider), but delegates to NetworkModule.provideRetrofitWithLimit instead.
 * get() resolves the providers on each call, and the static method lets callers with ready values
 * reach the module directly. Its inputs have the same types as the plain factory's, so which
 * client it wraps depends entirely on the OkHttpClient provider handed to create.
 */
package landaZo.core.data.remote.di;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class NetworkModule_ProvideRetrofitWithLimitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  /**
   * This provider has the same type as the plain Retrofit factory's client provider; binding it to
   * whichever client this Retrofit should use is the job of the code that calls create, not of
   * this class.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public NetworkModule_ProvideRetrofitWithLimitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.coroutineCallAdapterFactoryProvider = coroutineCallAdapterFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitWithLimit(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), coroutineCallAdapterFactoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static NetworkModule_ProvideRetrofitWithLimitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CoroutineCallAdapterFactory> coroutineCallAdapterFactoryProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new NetworkModule_ProvideRetrofitWithLimitFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, coroutineCallAdapterFactoryProvider, sharedPreferencesProvider);
  }

  public static Retrofit provideRetrofitWithLimit(NetworkModule instance, OkHttpClient okHttpClient,
      GsonConverterFactory gsonConverterFactory,
      CoroutineCallAdapterFactory coroutineCallAdapterFactory,
      SharedPreferencesProvider sharedPreferencesProvider) {
    // A null Retrofit from the module raises a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitWithLimit(okHttpClient, gsonConverterFactory, coroutineCallAdapterFactory, sharedPreferencesProvider));
  }
}
