/*
 * Supplies GetCommentLocallyUseCase instances for Dagger injection. It keeps providers for the
 * comment repository and the preferences provider, and get() pulls both and passes them to
 * newInstance, which calls the constructor. create wraps the two providers into a factory.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.CommentRepository;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class GetCommentLocallyUseCase_Factory implements Factory<GetCommentLocallyUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider;

  public GetCommentLocallyUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.sharedPreferencesProviderProvider = sharedPreferencesProviderProvider;
  }

  @Override
  public GetCommentLocallyUseCase get() {
    // The argument order matters: the repository comes first, then preferences, matching the
    // constructor. A new use case is built on every call.
    return newInstance(commentRepositoryProvider.get(), sharedPreferencesProviderProvider.get());
  }

  public static GetCommentLocallyUseCase_Factory create(Provider<CommentRepository> commentRepositoryProvider, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider) {
    return new GetCommentLocallyUseCase_Factory(commentRepositoryProvider, sharedPreferencesProviderProvider);
  }

  public static GetCommentLocallyUseCase newInstance(CommentRepository commentRepository, SharedPreferencesProvider sharedPreferencesProvider) {
    return new GetCommentLocallyUseCase(commentRepository, sharedPreferencesProvider);
  }
}
