/*
 * Builds dependency-free ReportReasonsSharedVM objects; create hands out one shared factory, while
 * get returns a new view model on each call.
 */
package landaZo.core.presentation.flow.reportreasons;

import dagger.internal.Factory;

public final class ReportReasonsSharedVM_Factory implements Factory<ReportReasonsSharedVM> {
  @Override
  public ReportReasonsSharedVM get() {
    return newInstance();
  }

  public static ReportReasonsSharedVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportReasonsSharedVM newInstance() {
    return new ReportReasonsSharedVM();
  }

  /**
   * The JVM initializes this holder lazily and only once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final ReportReasonsSharedVM_Factory INSTANCE = new ReportReasonsSharedVM_Factory();
  }
}
