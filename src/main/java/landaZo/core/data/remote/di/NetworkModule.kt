/*
 * Dagger module that builds the HTTP stack: interceptors, two OkHttp clients, the Gson converter
 * and the coroutine call adapter, and from these two named Retrofit instances. The "HttpClient"
 * client feeds "Retrofit", and the "HttpClientCheckSdkAvailable" client, which puts the limit
 * interceptor in front, feeds "RetrofitCheckSdkAvailable". Both Retrofit instances take the same
 * base URL and share the singleton converter and adapter. The module holds an Android Context, so
 * an instance of it has to be passed in when the component is built.
 */
package landaZo.core.data.remote.di

import android.content.Context

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import landaZo.core.Constants
import landaZo.core.data.api.di.CoreServiceModule
import landaZo.core.data.api.interceptor.AuthenticationInterceptor
import landaZo.core.data.api.interceptor.ErrorHandlingInterceptor
import landaZo.core.data.api.interceptor.HeaderInterceptor
import landaZo.core.data.api.interceptor.LimitInterceptor
import landaZo.core.data.api.interceptor.MockInterceptor
import landaZo.core.data.remote.GlobalNetworkErrorHandler
import landaZo.core.data.remote.NetworkErrorHandler
import landaZo.core.data.source.preferences.SharedPreferencesProvider

/**
 * Including CoreServiceModule brings its service bindings into any component that uses this
 * module.
 */
@Module(includes = [CoreServiceModule::class])
internal class NetworkModule(private val context: Context) {

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        // Level NONE means this interceptor writes no request or response logs.
        return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
    }

    @Provides
    @Singleton
    fun provideNetworkErrorHandler(): NetworkErrorHandler {
        return GlobalNetworkErrorHandler()
    }

    @Provides
    @Singleton
    fun provideErrorHandlingInterceptor(errorHandler: NetworkErrorHandler):
            ErrorHandlingInterceptor {
        return ErrorHandlingInterceptor(errorHandler)
    }

    @Provides
    @Singleton
    fun provideMockInterceptor(): MockInterceptor {
        // The mock interceptor is the only place in this module that uses the captured context.
        return MockInterceptor(context)
    }

    @Provides
    @Named("HttpClient")
    @Singleton
    fun provideHttpClient(
        @Suppress("UNUSED_PARAMETER") loggingInterceptor: HttpLoggingInterceptor,
        errorHandlingInterceptor: ErrorHandlingInterceptor,
        headerInterceptor: HeaderInterceptor,
        authenticationInterceptor: AuthenticationInterceptor,
        @Suppress("UNUSED_PARAMETER") mockInterceptor: MockInterceptor
    ): OkHttpClient {
        // All three timeouts use Constants.TIMEOUT, read as seconds.
        val builder = OkHttpClient.Builder()
            .connectTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)
        // Application interceptors run in the order they are added: each request passes the header
        // step, then authentication, then error handling, and error handling sits closest to the
        // network, so it sees each response before the other two.
        builder.addInterceptor(headerInterceptor)
        builder.addInterceptor(authenticationInterceptor)
        builder.addInterceptor(errorHandlingInterceptor)
        return builder.build()
    }

    @Provides
    @Named("HttpClientCheckSdkAvailable")
    @Singleton
    fun provideLimitHttpClient(
        @Suppress("UNUSED_PARAMETER") loggingInterceptor: HttpLoggingInterceptor,
        headerInterceptor: HeaderInterceptor,
        errorHandlingInterceptor: ErrorHandlingInterceptor,
        authenticationInterceptor: AuthenticationInterceptor,
        @Suppress("UNUSED_PARAMETER") mockInterceptor: MockInterceptor,
        limitInterceptor: LimitInterceptor
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(Constants.TIMEOUT, TimeUnit.SECONDS)
        // Added first, the limit interceptor is the outermost: it sees each request before headers
        // and authentication are applied, and it sees each response last.
        builder.addInterceptor(limitInterceptor)
        builder.addInterceptor(headerInterceptor)
        builder.addInterceptor(authenticationInterceptor)
        builder.addInterceptor(errorHandlingInterceptor)
        return builder.build()
    }

    @Provides
    @Singleton
    fun provideGsonConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create(Gson())
    }

    @Provides
    @Singleton
    fun provideCoroutineCallAdapterFactory(): CoroutineCallAdapterFactory {
        return CoroutineCallAdapterFactory()
    }

    @Provides
    @Named("Retrofit")
    @Singleton
    fun provideRetrofit(
        @Named("HttpClient") okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        coroutineCallAdapterFactory: CoroutineCallAdapterFactory,
        sharedPreferencesProvider: SharedPreferencesProvider
    ): Retrofit {
        // The base URL is resolved once, when this singleton is created, so changing the property
        // later does not affect it.
        return Retrofit.Builder()
            .baseUrl(getBaseUrl(sharedPreferencesProvider))
            .addCallAdapterFactory(coroutineCallAdapterFactory)
            .addConverterFactory(gsonConverterFactory)
            .client(okHttpClient)
            .build()
    }

    // Retrofit
    @Provides
    @Named("RetrofitCheckSdkAvailable")
    @Singleton
    fun provideRetrofitWithLimit(
        @Named("HttpClientCheckSdkAvailable") okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        coroutineCallAdapterFactory: CoroutineCallAdapterFactory,
        sharedPreferencesProvider: SharedPreferencesProvider
    ): Retrofit {
        // Same as provideRetrofit except for the client, so services built from it differ only in
        // passing through the limit interceptor.
        return Retrofit.Builder()
            .baseUrl(getBaseUrl(sharedPreferencesProvider))
            .addCallAdapterFactory(coroutineCallAdapterFactory)
            .addConverterFactory(gsonConverterFactory)
            .client(okHttpClient)
            .build()
    }

    /**
     * The base URL does not depend on anything stored in preferences. The system property
     * "landazo.api.url" points the SDK at another server (a local one); the gateway is the default.
     */
    private fun getBaseUrl(@Suppress("UNUSED_PARAMETER") sharedPreferencesProvider: SharedPreferencesProvider): String {
        // When the property is unset, System.getProperty returns null and the gateway URL is used.
        // A value set with -Dlandazo.api.url must end in a slash, or Retrofit.Builder.baseUrl
        // throws IllegalArgumentException.
        return System.getProperty(BASE_URL_PROPERTY) ?: "https://mobile-gw.spot.im/"
    }

    companion object {
        const val BASE_URL_PROPERTY = "landazo.api.url"
    }
}
