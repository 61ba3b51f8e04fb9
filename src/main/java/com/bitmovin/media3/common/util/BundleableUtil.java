/*
 * Converts between lists of Bundle objects and Bundleable objects in both directions.
 * fromBundleList passes each bundle in index order to the creator and adds the result to a
 * builder. toBundleList calls toBundle on each element in iteration order.
 */
package com.bitmovin.media3.common.util;

import android.os.Bundle;

import com.bitmovin.media3.common.Bundleable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import rf.j0_2;
import rf.o1_2;

/** Utility methods for working with {@link Bundleable} objects. */
@UnstableApi
public final class BundleableUtil {

  public static <T extends Bundleable> o1_2 fromBundleList(
      Bundleable.Creator<T> creator, ArrayList<Bundle> bundles) {
    j0_2 builder = new j0_2();
    for (int i = 0; i < bundles.size(); i++) {
      Bundle bundle = bundles.get(i);
      // A null entry fails here with NullPointerException, before the creator sees it.
      Objects.requireNonNull(bundle);
      builder.o(creator.i(bundle));
    }
    return builder.t();
  }

  public static <T extends Bundleable> ArrayList<Bundle> toBundleList(Collection<T> bundleables) {
    ArrayList<Bundle> bundles = new ArrayList<>(bundleables.size());
    for (T bundleable : bundleables) {
      bundles.add(bundleable.toBundle());
    }
    return bundles;
  }

  private BundleableUtil() {}
}
