/*
 * Supplies CommentRemoteDataSource to Dagger by resolving a CommentService from the held provider
 * on each get() and constructing the data source with it through newInstance; every call yields a
 * new object.
 */
package landaZo.core.data.remote.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.api.service.CommentService;

public final class CommentRemoteDataSource_Factory implements Factory<CommentRemoteDataSource> {
  private final Provider<CommentService> commentServiceProvider;

  public CommentRemoteDataSource_Factory(Provider<CommentService> commentServiceProvider) {
    this.commentServiceProvider = commentServiceProvider;
  }

  @Override
  public CommentRemoteDataSource get() {
    // Resolving here rather than in the constructor defers the service lookup until a data source
    // is actually requested.
    return newInstance(commentServiceProvider.get());
  }

  public static CommentRemoteDataSource_Factory create(
      Provider<CommentService> commentServiceProvider) {
    return new CommentRemoteDataSource_Factory(commentServiceProvider);
  }

  public static CommentRemoteDataSource newInstance(CommentService commentService) {
    return new CommentRemoteDataSource(commentService);
  }
}
