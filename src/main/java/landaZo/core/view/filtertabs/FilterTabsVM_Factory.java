/*
 * Builds FilterTabsVM view models from three use cases: the tab metadata, the tabs-enabled check
 * and the brand color. The constructor and create only keep the providers. get resolves all three
 * and passes them through newInstance, which calls the FilterTabsVM constructor in that same
 * order.
 */
package landaZo.core.view.filtertabs;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.domain.usecase.GetBrandColorUseCase;
import landaZo.core.domain.usecase.GetFilterTabsMetadataUseCase;
import landaZo.core.domain.usecase.GetIsTabsEnabledUseCase;

public final class FilterTabsVM_Factory implements Factory<FilterTabsVM> {
  private final Provider<GetFilterTabsMetadataUseCase> getFilterTabsMetadataUseCaseProvider;

  private final Provider<GetIsTabsEnabledUseCase> getIsTabsEnabledUseCaseProvider;

  private final Provider<GetBrandColorUseCase> getBrandColorUseCaseProvider;

  public FilterTabsVM_Factory(
      Provider<GetFilterTabsMetadataUseCase> getFilterTabsMetadataUseCaseProvider,
      Provider<GetIsTabsEnabledUseCase> getIsTabsEnabledUseCaseProvider,
      Provider<GetBrandColorUseCase> getBrandColorUseCaseProvider) {
    this.getFilterTabsMetadataUseCaseProvider = getFilterTabsMetadataUseCaseProvider;
    this.getIsTabsEnabledUseCaseProvider = getIsTabsEnabledUseCaseProvider;
    this.getBrandColorUseCaseProvider = getBrandColorUseCaseProvider;
  }

  @Override
  public FilterTabsVM get() {
    // Each call produces a separate FilterTabsVM with freshly requested use cases. The factory
    // keeps no instance, so repeated calls yield distinct view models.
    return newInstance(getFilterTabsMetadataUseCaseProvider.get(), getIsTabsEnabledUseCaseProvider.get(), getBrandColorUseCaseProvider.get());
  }

  public static FilterTabsVM_Factory create(
      Provider<GetFilterTabsMetadataUseCase> getFilterTabsMetadataUseCaseProvider,
      Provider<GetIsTabsEnabledUseCase> getIsTabsEnabledUseCaseProvider,
      Provider<GetBrandColorUseCase> getBrandColorUseCaseProvider) {
    return new FilterTabsVM_Factory(getFilterTabsMetadataUseCaseProvider, getIsTabsEnabledUseCaseProvider, getBrandColorUseCaseProvider);
  }

  /**
   * Static, so the same construction can run without a factory object when the use cases are
   * already built. It adds no checks on its arguments.
   */
  public static FilterTabsVM newInstance(
      GetFilterTabsMetadataUseCase getFilterTabsMetadataUseCase,
      GetIsTabsEnabledUseCase getIsTabsEnabledUseCase, GetBrandColorUseCase getBrandColorUseCase) {
    return new FilterTabsVM(getFilterTabsMetadataUseCase, getIsTabsEnabledUseCase, getBrandColorUseCase);
  }
}
