/*
 * Assembles a CommentRepository from four inputs: a comment remote data source, two separate
 * CommentLocalDataSource values and a SharedPreferencesProvider. get pulls each one from its own
 * provider and passes them to CoreRepositoryModule.provideCommentRepository. Because the two local
 * data sources share a type, the compiler cannot catch them being swapped, so only their argument
 * position tells the module which one is which.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.cache.service.CommentLocalDataSource;
import landaZo.core.data.remote.datasource.CommentRemoteDataSource;
import landaZo.core.data.repository.CommentRepository;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class CoreRepositoryModule_ProvideCommentRepositoryFactory implements Factory<CommentRepository> {
  private final CoreRepositoryModule module;

  private final Provider<CommentRemoteDataSource> commentRemoteDataSourceProvider;

  /**
   * Feeds the first CommentLocalDataSource argument; commentThreadLocalDataSourceProvider feeds
   * the second. Exchanging them in the constructor or in create would still compile but would hand
   * the module the wrong sources.
   */
  private final Provider<CommentLocalDataSource> commentLocalDataSourceProvider;

  private final Provider<CommentLocalDataSource> commentThreadLocalDataSourceProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public CoreRepositoryModule_ProvideCommentRepositoryFactory(CoreRepositoryModule module,
      Provider<CommentRemoteDataSource> commentRemoteDataSourceProvider,
      Provider<CommentLocalDataSource> commentLocalDataSourceProvider,
      Provider<CommentLocalDataSource> commentThreadLocalDataSourceProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.module = module;
    this.commentRemoteDataSourceProvider = commentRemoteDataSourceProvider;
    this.commentLocalDataSourceProvider = commentLocalDataSourceProvider;
    this.commentThreadLocalDataSourceProvider = commentThreadLocalDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CommentRepository get() {
    // The providers are called left to right (remote, local, thread-local, preferences) on every
    // call; the result is not cached.
    return provideCommentRepository(module, commentRemoteDataSourceProvider.get(), commentLocalDataSourceProvider.get(), commentThreadLocalDataSourceProvider.get(), sharedPreferencesProvider.get());
  }

  public static CoreRepositoryModule_ProvideCommentRepositoryFactory create(
      CoreRepositoryModule module,
      Provider<CommentRemoteDataSource> commentRemoteDataSourceProvider,
      Provider<CommentLocalDataSource> commentLocalDataSourceProvider,
      Provider<CommentLocalDataSource> commentThreadLocalDataSourceProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new CoreRepositoryModule_ProvideCommentRepositoryFactory(module, commentRemoteDataSourceProvider, commentLocalDataSourceProvider, commentThreadLocalDataSourceProvider, sharedPreferencesProvider);
  }

  public static CommentRepository provideCommentRepository(CoreRepositoryModule instance,
      CommentRemoteDataSource commentRemoteDataSource,
      CommentLocalDataSource commentLocalDataSource,
      CommentLocalDataSource commentThreadLocalDataSource,
      SharedPreferencesProvider sharedPreferencesProvider) {
    // A null repository from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentRepository(commentRemoteDataSource, commentLocalDataSource, commentThreadLocalDataSource, sharedPreferencesProvider));
  }
}
