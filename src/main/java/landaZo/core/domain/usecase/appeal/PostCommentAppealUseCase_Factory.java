/*
 * Supplies PostCommentAppealUseCase objects from three providers: an appeal repository, a comment
 * repository and a SharedPreferencesProvider. get() reads all three and hands them to newInstance,
 * which runs the constructor.
 */
package landaZo.core.domain.usecase.appeal;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.repository.AppealRepository;
import landaZo.core.data.repository.CommentRepository;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class PostCommentAppealUseCase_Factory implements Factory<PostCommentAppealUseCase> {
  private final Provider<AppealRepository> appealRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  /**
   * Holds a Provider whose value type is itself named SharedPreferencesProvider; get() on this
   * field yields that object, not another Provider.
   */
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  public PostCommentAppealUseCase_Factory(
      Provider<AppealRepository> appealRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.appealRepositoryProvider = appealRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PostCommentAppealUseCase get() {
    // Arguments are evaluated left to right, so the providers are queried in the order appeal,
    // comment, preferences, and each value lands in the matching constructor position. A new use
    // case results on every call.
    return newInstance(appealRepositoryProvider.get(), commentRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static PostCommentAppealUseCase_Factory create(
      Provider<AppealRepository> appealRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new PostCommentAppealUseCase_Factory(appealRepositoryProvider, commentRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the use case without any
   * Provider; it only forwards them to the constructor.
   */
  public static PostCommentAppealUseCase newInstance(AppealRepository appealRepository,
      CommentRepository commentRepository, SharedPreferencesProvider sharedPreferencesProvider) {
    return new PostCommentAppealUseCase(appealRepository, commentRepository, sharedPreferencesProvider);
  }
}
