/*
 * Supplies CreateCommentUseCase instances for Dagger injection. It keeps one Provider per
 * constructor dependency, and get() pulls the comment repository, the preferences provider and
 * SendEventUseCase from them and passes them to newInstance, which calls the constructor. create
 * wraps three providers into a factory, and newInstance builds the use case from values already in
 * hand.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.CommentRepository;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class CreateCommentUseCase_Factory implements Factory<CreateCommentUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  public CreateCommentUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider, Provider<SendEventUseCase> sendEventUseCaseProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.sharedPreferencesProviderProvider = sharedPreferencesProviderProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
  }

  @Override
  public CreateCommentUseCase get() {
    // Every call constructs a new use case. Whether the three dependencies are shared between
    // calls depends only on what their providers return.
    return newInstance(commentRepositoryProvider.get(), sharedPreferencesProviderProvider.get(), sendEventUseCaseProvider.get());
  }

  public static CreateCommentUseCase_Factory create(Provider<CommentRepository> commentRepositoryProvider, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider, Provider<SendEventUseCase> sendEventUseCaseProvider) {
    return new CreateCommentUseCase_Factory(commentRepositoryProvider, sharedPreferencesProviderProvider, sendEventUseCaseProvider);
  }

  /**
   * The argument order must match the constructor: repository, then preferences provider, then
   * event use case.
   */
  public static CreateCommentUseCase newInstance(CommentRepository commentRepository, SharedPreferencesProvider sharedPreferencesProvider, SendEventUseCase sendEventUseCase) {
    return new CreateCommentUseCase(commentRepository, sharedPreferencesProvider, sendEventUseCase);
  }
}
