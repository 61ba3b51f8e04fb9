/*
 * Provides CommentLocalDataSource by handing a GetUserIdUseCase to
 * LocalModule.provideCommentLocalDataSource. Its dependency is a use case rather than a
 * SharedPreferencesProvider, and it is resolved from its provider only when get() runs.
 */
package landaZo.core.data.cache.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import landaZo.core.data.cache.service.CommentLocalDataSource;
import landaZo.core.domain.usecase.GetUserIdUseCase;

public final class LocalModule_ProvideCommentLocalDataSourceFactory implements Factory<CommentLocalDataSource> {
  private final LocalModule module;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  public LocalModule_ProvideCommentLocalDataSourceFactory(LocalModule module,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider) {
    this.module = module;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
  }

  @Override
  public CommentLocalDataSource get() {
    // Each call resolves a GetUserIdUseCase and asks the module anew; no instance is kept in this
    // factory.
    return provideCommentLocalDataSource(module, getUserIdUseCaseProvider.get());
  }

  public static LocalModule_ProvideCommentLocalDataSourceFactory create(LocalModule module,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider) {
    return new LocalModule_ProvideCommentLocalDataSourceFactory(module, getUserIdUseCaseProvider);
  }

  public static CommentLocalDataSource provideCommentLocalDataSource(LocalModule mInstance,
      GetUserIdUseCase getUserIdUseCase) {
    // Converts a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(mInstance.provideCommentLocalDataSource(getUserIdUseCase));
  }
}
