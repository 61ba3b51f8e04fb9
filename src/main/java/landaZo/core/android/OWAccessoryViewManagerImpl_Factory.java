/*
 * Creates OWAccessoryViewManagerImpl objects, which take no dependencies.
 */
package landaZo.core.android;

import dagger.internal.Factory;

public final class OWAccessoryViewManagerImpl_Factory implements Factory<OWAccessoryViewManagerImpl> {
  @Override
  public OWAccessoryViewManagerImpl get() {
    return newInstance();
  }

  public static OWAccessoryViewManagerImpl_Factory create() {
    // create() always returns one shared factory, whose holder class is initialized on the first
    // call. get() still builds a new manager each time.
    return InstanceHolder.INSTANCE;
  }

  public static OWAccessoryViewManagerImpl newInstance() {
    return new OWAccessoryViewManagerImpl();
  }

  private static final class InstanceHolder {
    private static final OWAccessoryViewManagerImpl_Factory INSTANCE = new OWAccessoryViewManagerImpl_Factory();
  }
}
