/*
 * Supplies GetFilterTabsMetadataUseCase instances for Dagger injection. get() pulls a
 * ConversationRepository and a ResourceProvider from their providers and hands them to
 * newInstance, which calls the constructor. create wraps the two providers into a factory.
 */
package landaZo.core.domain.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;
import landaZo.core.data.repository.ConversationRepository;
import landaZo.core.utils.ResourceProvider;

public final class GetFilterTabsMetadataUseCase_Factory implements Factory<GetFilterTabsMetadataUseCase> {
  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Only stores the providers, so no dependency is obtained until get() is called.
   */
  public GetFilterTabsMetadataUseCase_Factory(Provider<ConversationRepository> conversationRepositoryProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public GetFilterTabsMetadataUseCase get() {
    // The repository comes first and the resource provider second, matching the constructor. Every
    // call builds a new use case.
    return newInstance(conversationRepositoryProvider.get(), resourceProviderProvider.get());
  }

  public static GetFilterTabsMetadataUseCase_Factory create(Provider<ConversationRepository> conversationRepositoryProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new GetFilterTabsMetadataUseCase_Factory(conversationRepositoryProvider, resourceProviderProvider);
  }

  public static GetFilterTabsMetadataUseCase newInstance(ConversationRepository conversationRepository, ResourceProvider resourceProvider) {
    return new GetFilterTabsMetadataUseCase(conversationRepository, resourceProvider);
  }
}
