/*
 * Builds CommentRepository objects from four providers: the remote comment source, two
 * CommentLocalDataSource providers and a SharedPreferencesProvider. get resolves all four in the
 * order the fields are declared and passes them to newInstance, which hands them straight to the
 * constructor. create makes a factory from the same four providers, in the same order.
 */
package landaZo.core.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.cache.service.CommentLocalDataSource;
import landaZo.core.data.remote.datasource.CommentRemoteDataSource;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class CommentRepository_Factory implements Factory<CommentRepository> {
  private final Provider<CommentRemoteDataSource> commentRemoteDataSourceProvider;

  private final Provider<CommentLocalDataSource> commentLocalDataSourceProvider;

  /**
   * This has the same type as commentLocalDataSourceProvider, so the compiler cannot tell them
   * apart, and only argument position decides which one the repository treats as the thread
   * source.
   */
  private final Provider<CommentLocalDataSource> commentThreadLocalDataSourceProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public CommentRepository_Factory(
      Provider<CommentRemoteDataSource> commentRemoteDataSourceProvider,
      Provider<CommentLocalDataSource> commentLocalDataSourceProvider,
      Provider<CommentLocalDataSource> commentThreadLocalDataSourceProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.commentRemoteDataSourceProvider = commentRemoteDataSourceProvider;
    this.commentLocalDataSourceProvider = commentLocalDataSourceProvider;
    this.commentThreadLocalDataSourceProvider = commentThreadLocalDataSourceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CommentRepository get() {
    // Keep the second and third arguments in this order: swapping the two local providers still
    // compiles but gives the repository each source in the other's place.
    return newInstance(commentRemoteDataSourceProvider.get(), commentLocalDataSourceProvider.get(), commentThreadLocalDataSourceProvider.get(), sharedPreferencesProvider.get());
  }

  public static CommentRepository_Factory create(
      Provider<CommentRemoteDataSource> commentRemoteDataSourceProvider,
      Provider<CommentLocalDataSource> commentLocalDataSourceProvider,
      Provider<CommentLocalDataSource> commentThreadLocalDataSourceProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    // The constructor arguments follow the same order as create's parameters, including the two
    // same-typed local providers.
    return new CommentRepository_Factory(commentRemoteDataSourceProvider, commentLocalDataSourceProvider, commentThreadLocalDataSourceProvider, sharedPreferencesProvider);
  }

  public static CommentRepository newInstance(
      CommentRemoteDataSource commentRemoteDataSource,
      CommentLocalDataSource commentLocalDataSource,
      CommentLocalDataSource commentThreadLocalDataSource,
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new CommentRepository(commentRemoteDataSource, commentLocalDataSource, commentThreadLocalDataSource, sharedPreferencesProvider);
  }
}
