/*
 * Supplies CommentLabelsService to the Dagger graph from CoreRepositoryModule. get() hands the
 * held module to the static provide method, which callers may also use directly with any module
 * instance.
 */
package landaZo.core.data.repository.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import landaZo.core.utils.CommentLabelsService;

public final class CoreRepositoryModule_ProvideCommentLabelsServiceFactory implements Factory<CommentLabelsService> {
  private final CoreRepositoryModule module;

  public CoreRepositoryModule_ProvideCommentLabelsServiceFactory(CoreRepositoryModule module) {
    this.module = module;
  }

  @Override
  public CommentLabelsService get() {
    return provideCommentLabelsService(module);
  }

  public static CoreRepositoryModule_ProvideCommentLabelsServiceFactory create(CoreRepositoryModule module) {
    return new CoreRepositoryModule_ProvideCommentLabelsServiceFactory(module);
  }

  public static CommentLabelsService provideCommentLabelsService(CoreRepositoryModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentLabelsService());
  }
}
