/*
 * Injects a PreConversationFragment's two fields each time injectMembers runs, taking a fresh
 * value from each stored provider. The view-model factory is set by the base fragment's injector
 * and the advertisement manager by this class's static helper. Sharing of those objects across
 * fragments is decided by the providers, not here.
 */
package landaZo.core.presentation.flow.preconversation;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import landaZo.core.presentation.flow.ads.AdvertisementManager;
import landaZo.core.sample.ui.base.BaseFragment_MembersInjector;

public final class PreConversationFragment_MembersInjector implements MembersInjector<PreConversationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AdvertisementManager> advertisementManagerProvider;

  public PreConversationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdvertisementManager> advertisementManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.advertisementManagerProvider = advertisementManagerProvider;
  }

  public static MembersInjector<PreConversationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdvertisementManager> advertisementManagerProvider) {
    return new PreConversationFragment_MembersInjector(viewModelFactoryProvider, advertisementManagerProvider);
  }

  @Override
  public void injectMembers(PreConversationFragment instance) {
    // The base class field is left to the base fragment's injector, keeping this class responsible
    // only for the field declared by PreConversationFragment.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdvertisementManager(instance, advertisementManagerProvider.get());
  }

  /**
   * Static so other injection code can set the manager on an instance without creating this
   * injector; it depends on the field being visible from this package.
   */
  public static void injectAdvertisementManager(PreConversationFragment instance,
      AdvertisementManager advertisementManager) {
    instance.advertisementManager = advertisementManager;
  }
}
