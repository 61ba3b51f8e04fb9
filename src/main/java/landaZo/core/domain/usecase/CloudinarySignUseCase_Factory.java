/*
 * Supplies this use case to Dagger: the stored provider yields a CommentRepository on each get(),
 * and newInstance wraps it in a new use case.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.CommentRepository;

public final class CloudinarySignUseCase_Factory implements Factory<CloudinarySignUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public CloudinarySignUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public CloudinarySignUseCase get() {
    // Nothing is cached here: each get() builds another use case, and create() is just the static
    // form of the constructor.
    return newInstance(commentRepositoryProvider.get());
  }

  public static CloudinarySignUseCase_Factory create(Provider<CommentRepository> commentRepositoryProvider) {
    return new CloudinarySignUseCase_Factory(commentRepositoryProvider);
  }

  public static CloudinarySignUseCase newInstance(CommentRepository commentRepository) {
    return new CloudinarySignUseCase(commentRepository);
  }
}
