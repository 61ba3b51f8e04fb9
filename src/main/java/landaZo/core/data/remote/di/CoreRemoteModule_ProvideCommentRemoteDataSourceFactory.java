/*
 * Exposes CoreRemoteModule's provideCommentRemoteDataSource binding to Dagger. get() takes a
 * CommentService from the stored provider and passes it, with the held module, to the static
 * helper, which invokes the module method and checks that the result is non-null.
 */
package landaZo.core.data.remote.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.api.service.CommentService;
import landaZo.core.data.remote.datasource.CommentRemoteDataSource;

public final class CoreRemoteModule_ProvideCommentRemoteDataSourceFactory implements Factory<CommentRemoteDataSource> {
  private final CoreRemoteModule module;

  private final Provider<CommentService> commentServiceProvider;

  public CoreRemoteModule_ProvideCommentRemoteDataSourceFactory(CoreRemoteModule module,
      Provider<CommentService> commentServiceProvider) {
    this.module = module;
    this.commentServiceProvider = commentServiceProvider;
  }

  @Override
  public CommentRemoteDataSource get() {
    // Both lookups repeat on every call; this class keeps no instance.
    return provideCommentRemoteDataSource(module, commentServiceProvider.get());
  }

  public static CoreRemoteModule_ProvideCommentRemoteDataSourceFactory create(CoreRemoteModule module,
      Provider<CommentService> commentServiceProvider) {
    return new CoreRemoteModule_ProvideCommentRemoteDataSourceFactory(module, commentServiceProvider);
  }

  public static CommentRemoteDataSource provideCommentRemoteDataSource(CoreRemoteModule instance,
      CommentService commentService) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentRemoteDataSource(commentService));
  }
}
