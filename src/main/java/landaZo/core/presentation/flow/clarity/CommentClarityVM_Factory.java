/*
 * Creates CommentClarityVM view models from six providers: an authorization repository, the config
 * use case, the appeal eligibility and appeal options use cases, the local comment lookup use case
 * and a SharedPreferencesProvider. get() reads each provider once and passes the values through
 * newInstance to the constructor, so every call yields a new view model. Unlike
 * CommentCreationVM_Factory, get() here sets no fields after construction.
 */
package landaZo.core.presentation.flow.clarity;

import dagger.internal.Factory;

import javax.inject.Provider;

import landaZo.core.data.repository.AuthorizationRepository;
import landaZo.core.data.source.preferences.SharedPreferencesProvider;
import landaZo.core.domain.usecase.GetCommentLocallyUseCase;
import landaZo.core.domain.usecase.GetConfigUseCase;
import landaZo.core.domain.usecase.appeal.GetAppealOptionsUseCase;
import landaZo.core.domain.usecase.appeal.IsEligibleToAppealUseCase;

public final class CommentClarityVM_Factory implements Factory<CommentClarityVM> {
  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<GetConfigUseCase> getConfigUseCaseProvider;

  private final Provider<IsEligibleToAppealUseCase> isEligibleToAppealUseCaseProvider;

  private final Provider<GetCommentLocallyUseCase> getCommentLocallyUseCaseProvider;

  private final Provider<GetAppealOptionsUseCase> getAppealOptionsUseCaseProvider;

  /**
   * Provider whose value type is named SharedPreferencesProvider; the object it yields becomes the
   * constructor's last argument.
   */
  private final Provider<SharedPreferencesProvider> sharedPreferencesProvider;

  /**
   * Parameter order mirrors the CommentClarityVM constructor and is repeated in create, get() and
   * newInstance. Keeping that order identical is what keeps each value in its intended slot.
   */
  public CommentClarityVM_Factory(
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<IsEligibleToAppealUseCase> isEligibleToAppealUseCaseProvider,
      Provider<GetCommentLocallyUseCase> getCommentLocallyUseCaseProvider,
      Provider<GetAppealOptionsUseCase> getAppealOptionsUseCaseProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.getConfigUseCaseProvider = getConfigUseCaseProvider;
    this.isEligibleToAppealUseCaseProvider = isEligibleToAppealUseCaseProvider;
    this.getCommentLocallyUseCaseProvider = getCommentLocallyUseCaseProvider;
    this.getAppealOptionsUseCaseProvider = getAppealOptionsUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CommentClarityVM get() {
    // Providers are queried left to right, the authorization repository first and the preferences
    // last. A provider that throws stops the build before the constructor runs.
    return newInstance(authorizationRepositoryProvider.get(), getConfigUseCaseProvider.get(), isEligibleToAppealUseCaseProvider.get(), getCommentLocallyUseCaseProvider.get(), getAppealOptionsUseCaseProvider.get(), sharedPreferencesProvider.get());
  }

  public static CommentClarityVM_Factory create(
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<GetConfigUseCase> getConfigUseCaseProvider,
      Provider<IsEligibleToAppealUseCase> isEligibleToAppealUseCaseProvider,
      Provider<GetCommentLocallyUseCase> getCommentLocallyUseCaseProvider,
      Provider<GetAppealOptionsUseCase> getAppealOptionsUseCaseProvider,
      Provider<SharedPreferencesProvider> sharedPreferencesProvider) {
    return new CommentClarityVM_Factory(authorizationRepositoryProvider, getConfigUseCaseProvider, isEligibleToAppealUseCaseProvider, getCommentLocallyUseCaseProvider, getAppealOptionsUseCaseProvider, sharedPreferencesProvider);
  }

  /**
   * Lets code that holds the six dependencies build the view model without providers; it adds
   * nothing beyond calling the constructor.
   */
  public static CommentClarityVM newInstance(AuthorizationRepository authorizationRepository,
      GetConfigUseCase getConfigUseCase, IsEligibleToAppealUseCase isEligibleToAppealUseCase,
      GetCommentLocallyUseCase getCommentLocallyUseCase,
      GetAppealOptionsUseCase getAppealOptionsUseCase,
      SharedPreferencesProvider sharedPreferencesProvider) {
    return new CommentClarityVM(authorizationRepository, getConfigUseCase, isEligibleToAppealUseCase, getCommentLocallyUseCase, getAppealOptionsUseCase, sharedPreferencesProvider);
  }
}
