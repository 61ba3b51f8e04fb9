/*
 * Supplies UpdateExtractDataUseCase to Dagger from a conversation repository provider. The
 * constructor and create only store the provider. get is the one place it is read, and the
 * repository goes to newInstance, so each get call constructs a new use case.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.ConversationRepository;

public final class UpdateExtractDataUseCase_Factory implements Factory<UpdateExtractDataUseCase> {
  private final Provider<ConversationRepository> conversationRepositoryProvider;

  public UpdateExtractDataUseCase_Factory(Provider<ConversationRepository> conversationRepositoryProvider) {
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  @Override
  public UpdateExtractDataUseCase get() {
    return newInstance(conversationRepositoryProvider.get());
  }

  public static UpdateExtractDataUseCase_Factory create(Provider<ConversationRepository> conversationRepositoryProvider) {
    return new UpdateExtractDataUseCase_Factory(conversationRepositoryProvider);
  }

  public static UpdateExtractDataUseCase newInstance(ConversationRepository conversationRepository) {
    return new UpdateExtractDataUseCase(conversationRepository);
  }
}
