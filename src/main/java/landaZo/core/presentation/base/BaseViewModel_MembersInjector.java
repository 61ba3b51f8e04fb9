/*
 * Sets the six injected fields of BaseViewModel from Dagger providers. The constructor or create
 * stores one provider per field. injectMembers pulls a value from each provider in turn and hands
 * it to the matching static setter, which assigns the field directly. BaseViewModel's handleError
 * and loadUser check isInitialized on sendErrorEventUseCase and userUseCase, so until this has
 * run, errors are only logged and no user is loaded.
 */
package landaZo.core.presentation.base;

import dagger.MembersInjector;
import javax.inject.Provider;
import landaZo.core.data.utils.ErrorEventCreator;
import landaZo.core.domain.usecase.EnableLandscapeUseCase;
import landaZo.core.domain.usecase.GetUserUseCase;
import landaZo.core.domain.usecase.LogoutUseCase;
import landaZo.core.domain.usecase.SendErrorEventUseCase;
import landaZo.core.domain.usecase.SendEventUseCase;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<SendEventUseCase> sendEventUseCaseProvider;

  private final Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider;

  private final Provider<ErrorEventCreator> errorEventCreatorProvider;

  private final Provider<GetUserUseCase> userUseCaseProvider;

  private final Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider;

  /**
   * Keeps providers rather than values, so nothing is resolved until injectMembers runs.
   */
  public BaseViewModel_MembersInjector(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.sendEventUseCaseProvider = sendEventUseCaseProvider;
    this.sendErrorEventUseCaseProvider = sendErrorEventUseCaseProvider;
    this.errorEventCreatorProvider = errorEventCreatorProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.enableLandscapeUseCaseProvider = enableLandscapeUseCaseProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<SendEventUseCase> sendEventUseCaseProvider,
      Provider<SendErrorEventUseCase> sendErrorEventUseCaseProvider,
      Provider<ErrorEventCreator> errorEventCreatorProvider,
      Provider<GetUserUseCase> userUseCaseProvider,
      Provider<EnableLandscapeUseCase> enableLandscapeUseCaseProvider) {
    return new BaseViewModel_MembersInjector(logoutUseCaseProvider, sendEventUseCaseProvider, sendErrorEventUseCaseProvider, errorEventCreatorProvider, userUseCaseProvider, enableLandscapeUseCaseProvider);
  }

  /**
   * The fields are filled in a fixed order: logout, event, error event, error event creator, user,
   * then landscape. If a provider throws, injection stops at that field and the fields after it
   * stay unset.
   */
  @Override
  public void injectMembers(BaseViewModel instance) {
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectSendEventUseCase(instance, sendEventUseCaseProvider.get());
    injectSendErrorEventUseCase(instance, sendErrorEventUseCaseProvider.get());
    injectErrorEventCreator(instance, errorEventCreatorProvider.get());
    // userUseCase is set before setupPostId can usefully run. Setting currentPostId alone does not
    // load anything until this field is initialized.
    injectUserUseCase(instance, userUseCaseProvider.get());
    injectEnableLandscapeUseCase(instance, enableLandscapeUseCaseProvider.get());
  }

  /**
   * Each static setter writes straight to a public lateinit field of the view model. After
   * injectMembers, the isInitialized checks in BaseViewModel are true for all six fields.
   */
  public static void injectLogoutUseCase(BaseViewModel instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }

  public static void injectSendEventUseCase(BaseViewModel instance,
      SendEventUseCase sendEventUseCase) {
    instance.sendEventUseCase = sendEventUseCase;
  }

  public static void injectSendErrorEventUseCase(BaseViewModel instance,
      SendErrorEventUseCase sendErrorEventUseCase) {
    instance.sendErrorEventUseCase = sendErrorEventUseCase;
  }

  public static void injectErrorEventCreator(BaseViewModel instance,
      ErrorEventCreator errorEventCreator) {
    instance.errorEventCreator = errorEventCreator;
  }

  public static void injectUserUseCase(BaseViewModel instance, GetUserUseCase userUseCase) {
    instance.userUseCase = userUseCase;
  }

  public static void injectEnableLandscapeUseCase(BaseViewModel instance,
      EnableLandscapeUseCase enableLandscapeUseCase) {
    instance.enableLandscapeUseCase = enableLandscapeUseCase;
  }
}
