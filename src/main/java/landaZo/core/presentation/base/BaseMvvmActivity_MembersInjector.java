/*
 * Fills the two injected fields of BaseMvvmActivity from Dagger providers. The constructor or
 * create stores one provider per field. injectMembers then asks each provider for a value and
 * passes it to the matching static setter, the view model factory first and the advertisement
 * manager second. The static setters write the fields directly, so a caller that already has a
 * value can use them alone.
 */
package landaZo.core.presentation.base;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import javax.inject.Provider;
import landaZo.core.presentation.flow.ads.AdvertisementManager;

public final class BaseMvvmActivity_MembersInjector implements MembersInjector<BaseMvvmActivity<?>> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AdvertisementManager> advertisementManagerProvider;

  public BaseMvvmActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdvertisementManager> advertisementManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  public static MembersInjector<BaseMvvmActivity<?>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdvertisementManager> advertisementManagerProvider) {
    return new BaseMvvmActivity_MembersInjector(viewModelFactoryProvider, advertisementManagerProvider);
  }

  @Override
  public void injectMembers(BaseMvvmActivity<?> instance) {
    // get() runs on every injectMembers call. Whether each activity gets its own instance
    // therefore depends on how the provider is bound, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdvertisementManager(instance, advertisementManagerProvider.get());
  }

  public static void injectViewModelFactory(BaseMvvmActivity<?> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdvertisementManager(BaseMvvmActivity<?> instance,
      AdvertisementManager advertisementManager) {
    instance.advertisementManager = advertisementManager;
  }
}
