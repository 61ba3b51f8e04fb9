/*
 * Supplies Expo with fixed lists of lifecycle-listener packages and module classes. Both lists
 * live in a nested holder class, so the JVM builds them once, when either getter is first called.
 * getPackageList is static, while getModulesList is the instance method of ModulesProvider.
 */
package expo.modules;

import expo.modules.core.interfaces.Package;
import expo.modules.kotlin.ModulesProvider;
import expo.modules.kotlin.modules.Module;
import java.util.Arrays;
import java.util.List;

/** The app's Expo modules and packages, as Expo's autolinking generates this list. */
public class ExpoModulesPackageList implements ModulesProvider {
  private static class LazyHolder {
    /**
     * Arrays.asList gives fixed-size lists: adding or removing an entry throws, so changing the
     * set of modules means editing these literals.
     */
    static final List<Package> packagesList = Arrays.<Package>asList(
      new com.teldavex.reactnative.ads.lifecyclelisteners.ApplicationListenerPackage(),
      new com.teldavex.reactnative.uid2.AndroidActivityLifecycleListenersPackage(),
      new com.teldavex.reactnative.uid2.AndroidApplicationLifecycleListenersPackage()
    );

    static final List<Class<? extends Module>> modulesList = Arrays.<Class<? extends Module>>asList(
      com.teldavex.reactnative.userpreferences.UserPreferencesModule.class,
      com.teldavex.reactnative.idfamanager.IdfaManagerModule.class,
      com.teldavex.reactnative.uid2.UID2ManagerModule.class,
      com.teldavex.reactnative.googlesignin.GoogleSignInModule.class,
      com.bitmovin.player.reactnative.PlayerModule.class,
      com.teldavex.reactnative.ads.tradecorebannerads.TradecoreBannerAdViewModule.class
    );
  }

  public static List<Package> getPackageList() {
    return LazyHolder.packagesList;
  }

  @Override
  public List<Class<? extends Module>> getModulesList() {
    return LazyHolder.modulesList;
  }
}
