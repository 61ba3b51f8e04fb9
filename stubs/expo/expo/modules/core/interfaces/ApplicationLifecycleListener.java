// Stand-in for Expo's expo-modules-core: the application's lifecycle as ApplicationLifecycleDispatcher hands it out.
package expo.modules.core.interfaces;

import android.app.Application;
import android.content.res.Configuration;

public interface ApplicationLifecycleListener {
  default void onCreate(Application application) {}

  default void onConfigurationChanged(Configuration newConfig) {}
}
