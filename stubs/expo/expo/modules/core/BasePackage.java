// Stand-in for Expo's expo-modules-core: a Package whose parts all default to none.
package expo.modules.core;

import expo.modules.core.interfaces.Package;

public class BasePackage implements Package {}
