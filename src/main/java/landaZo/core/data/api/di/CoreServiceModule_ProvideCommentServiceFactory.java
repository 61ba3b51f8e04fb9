/*
 * Supplies CommentService to Dagger: get() asks the provider for the limited Retrofit client and
 * passes it to CoreServiceModule.provideCommentService.
 */
package landaZo.core.data.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import landaZo.core.data.api.service.CommentService;
import retrofit2.Retrofit;

public final class CoreServiceModule_ProvideCommentServiceFactory implements Factory<CommentService> {
  private final CoreServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CoreServiceModule_ProvideCommentServiceFactory(CoreServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommentService get() {
    // The provider is queried on every call, and Retrofit.create builds a new proxy each time, so
    // any reuse of the result has to come from the caller.
    return provideCommentService(module, retrofitProvider.get());
  }

  public static CoreServiceModule_ProvideCommentServiceFactory create(CoreServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new CoreServiceModule_ProvideCommentServiceFactory(module, retrofitProvider);
  }

  public static CommentService provideCommentService(CoreServiceModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module method returns null, since the binding is not
    // nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentService(retrofit));
  }
}
