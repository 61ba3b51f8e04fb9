// From npm react-native-orientation-locker 1.7.0 (MIT, LICENSE beside this folder's root), android/src/main/java: unchanged.
package org.wonday.orientation;

interface OrientationListeners {
    void start();

    void stop();

    void release();
}
