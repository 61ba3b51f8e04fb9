/*
 * Builds SampleViewModel instances, which need no dependencies: create hands out one shared
 * factory, and each get constructs a new view model.
 */
package landaZo.core.sample.ui.firstscreen;

import dagger.internal.Factory;

public final class SampleViewModel_Factory implements Factory<SampleViewModel> {
  @Override
  public SampleViewModel get() {
    return newInstance();
  }

  public static SampleViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SampleViewModel newInstance() {
    return new SampleViewModel();
  }

  /**
   * The nested holder delays building the shared factory until create first reads it.
   */
  private static final class InstanceHolder {
    private static final SampleViewModel_Factory INSTANCE = new SampleViewModel_Factory();
  }
}
