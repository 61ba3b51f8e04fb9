/*
 * Supplies GetUserMentionsUseCase objects built from a single CommentRepository: get() asks the
 * provider for the repository and newInstance passes it to the constructor.
 */
package landaZo.core.domain.usecase.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.repository.CommentRepository;

public final class GetUserMentionsUseCase_Factory implements Factory<GetUserMentionsUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public GetUserMentionsUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public GetUserMentionsUseCase get() {
    // No instance is kept between calls, so every get() constructs a fresh use case around
    // whatever repository the provider returns.
    return newInstance(commentRepositoryProvider.get());
  }

  public static GetUserMentionsUseCase_Factory create(
      Provider<CommentRepository> commentRepositoryProvider) {
    return new GetUserMentionsUseCase_Factory(commentRepositoryProvider);
  }

  public static GetUserMentionsUseCase newInstance(CommentRepository commentRepository) {
    return new GetUserMentionsUseCase(commentRepository);
  }
}
