/*
 * Supplies TypingCommentUseCase to Dagger, built from a comment repository and a shared
 * preferences provider. The constructor and create only keep the two providers. get resolves both,
 * repository first, and passes them to newInstance, which calls the use case constructor directly,
 * so a new instance comes from each get call.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.CommentRepository;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class TypingCommentUseCase_Factory implements Factory<TypingCommentUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider;

  public TypingCommentUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.sharedPreferencesProviderProvider = sharedPreferencesProviderProvider;
  }

  @Override
  public TypingCommentUseCase get() {
    // The providers are read on each call, not when the factory is built, so each use case gets
    // whatever the providers return at that moment.
    return newInstance(commentRepositoryProvider.get(), sharedPreferencesProviderProvider.get());
  }

  public static TypingCommentUseCase_Factory create(Provider<CommentRepository> commentRepositoryProvider, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider) {
    return new TypingCommentUseCase_Factory(commentRepositoryProvider, sharedPreferencesProviderProvider);
  }

  public static TypingCommentUseCase newInstance(CommentRepository commentRepository, SharedPreferencesProvider sharedPreferencesProvider) {
    return new TypingCommentUseCase(commentRepository, sharedPreferencesProvider);
  }
}
