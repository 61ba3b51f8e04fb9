/*
 * Creates ReportReasonsUseCase objects for injection using a provider of the comment repository.
 * The repository is looked up only inside get(), which builds a fresh use case every time;
 * newInstance skips the provider for callers already holding a repository, and create wraps a
 * provider into a factory.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.CommentRepository;

public final class ReportReasonsUseCase_Factory implements Factory<ReportReasonsUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  public ReportReasonsUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public ReportReasonsUseCase get() {
    return newInstance(commentRepositoryProvider.get());
  }

  public static ReportReasonsUseCase_Factory create(Provider<CommentRepository> commentRepositoryProvider) {
    return new ReportReasonsUseCase_Factory(commentRepositoryProvider);
  }

  public static ReportReasonsUseCase newInstance(CommentRepository commentRepository) {
    return new ReportReasonsUseCase(commentRepository);
  }
}
