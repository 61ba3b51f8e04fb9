/*
 * A Dagger factory for ConversationObserverWasRemovedUseCase that keeps two providers, one for the
 * comment repository and one for the shared-preferences wrapper. get() resolves both and passes
 * them to newInstance, which calls the constructor in that order.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.CommentRepository;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;

public final class ConversationObserverWasRemovedUseCase_Factory implements Factory<ConversationObserverWasRemovedUseCase> {
  /**
   * Keeping providers defers resolving each dependency until get(), so building this factory
   * creates neither.
   */
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider;

  public ConversationObserverWasRemovedUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.sharedPreferencesProviderProvider = sharedPreferencesProviderProvider;
  }

  @Override
  public ConversationObserverWasRemovedUseCase get() {
    // Repository first, preferences second: newInstance passes them on in this order to the
    // constructor.
    return newInstance(commentRepositoryProvider.get(), sharedPreferencesProviderProvider.get());
  }

  public static ConversationObserverWasRemovedUseCase_Factory create(Provider<CommentRepository> commentRepositoryProvider, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider) {
    return new ConversationObserverWasRemovedUseCase_Factory(commentRepositoryProvider, sharedPreferencesProviderProvider);
  }

  public static ConversationObserverWasRemovedUseCase newInstance(CommentRepository commentRepository, SharedPreferencesProvider sharedPreferencesProvider) {
    return new ConversationObserverWasRemovedUseCase(commentRepository, sharedPreferencesProvider);
  }
}
