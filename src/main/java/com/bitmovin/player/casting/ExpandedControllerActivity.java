/*
 * Extends the Cast framework's expanded controller screen so that its options menu carries a media
 * route button. The menu resource is inflated, the route item is looked up, and its
 * MediaRouteActionProvider is configured from the cast context's value castContext.e.C0. When that
 * value equals 1, the provider is made always visible and given a shared dialog factory that is
 * created lazily in a static field. Any route selector from the cast context is applied. The menu
 * item is then recorded in a static collection through a WeakReference, and the chosen dialog kind
 * is passed to x4_2.a.
 */
package com.bitmovin.player.casting;

import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.internal.cast.n1_2;
import com.google.android.gms.internal.cast.x4_2;
import com.norlezo.komo.R;

import dc.a_2;
import dc.b_2;

import java.lang.ref.WeakReference;
import java.util.Locale;

import xc.e_2;

public class ExpandedControllerActivity extends com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity {
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.expanded_controller, menu);
        e_2.f("Must be called from the main thread.");
        e_2.k(menu);
        Integer menuItemId = R.id.media_route_menu_item;
        MenuItem mediaRouteMenuItem = menu.findItem(R.id.media_route_menu_item);

        // If the inflated resource lacks the route item, this fails fast and puts the resource ID
        // in the message.
        if (null == mediaRouteMenuItem) {
            throw new IllegalArgumentException(String.format(Locale.ROOT, "menu doesn't contain a menu item whose ID is %d.", menuItemId));
        } else {
            boolean useDeviceDialog = false;
            b_2 castContext = b_2.g(this);

            if (castContext != null) {
                e_2.f("Must be called from the main thread.");
                // castContext is already non-null here, so useDeviceDialog is true only when C0
                // equals 1.
                if (castContext == null ? false : castContext.e.C0 == 1) {
                    useDeviceDialog = true;
                } else {
                    useDeviceDialog = false;
                }
            } else {
                useDeviceDialog = false;
            }
            try {
                MediaRouteActionProvider mediaRouteActionProvider = (MediaRouteActionProvider) MenuItemCompat.getActionProvider(mediaRouteMenuItem);
                if (mediaRouteActionProvider != null) {
                    b_2 currentCastContext = b_2.g(this);
                    boolean alwaysVisible;
                    // The context is looked up again instead of reusing castContext; if it is
                    // null, the provider keeps its default visibility.
                    if (currentCastContext == null) {
                        alwaysVisible = false;
                    } else {
                        e_2.f("Must be called from the main thread.");
                        alwaysVisible = currentCastContext.e.C0 == 1;
                    }
                    if (alwaysVisible) {
                        mediaRouteActionProvider.setAlwaysVisible(true);
                    }
                }
                com.google.android.gms.internal.cast.a_2 dialogFactory = null;
                if (useDeviceDialog) {
                    // One instance is created on first use and reused by every later menu that
                    // needs the device dialog.
                    if (com.google.android.gms.internal.cast.a_2.a == null) {
                        com.google.android.gms.internal.cast.a_2.a = new com.google.android.gms.internal.cast.a_2();
                    }
                    dialogFactory = com.google.android.gms.internal.cast.a_2.a;
                }
                e_2.f("Must be called from the main thread.");
                MediaRouteActionProvider mediaRouteActionProvider2 = (MediaRouteActionProvider) MenuItemCompat.getActionProvider(mediaRouteMenuItem);
                // The provider is read a second time; this exception is caught below and rethrown
                // with the item ID.
                if (mediaRouteActionProvider2 == null) {
                    throw new IllegalArgumentException("cannot refreshButtonSelector with null mediaRouteActionProvider");
                }
                b_2 selectorCastContext = b_2.g(this);
                if (selectorCastContext != null) {
                    MediaRouteSelector selector = selectorCastContext.b();
                    // Without a selector, setRouteSelector is skipped.
                    if (selector != null) {
                        mediaRouteActionProvider2.setRouteSelector(selector);
                    }
                }
                if (dialogFactory != null) {
                    mediaRouteActionProvider2.setDialogFactory(dialogFactory);
                }
                // The WeakReference keeps this static entry from holding the menu item alive.
                a_2.a.add(new WeakReference(mediaRouteMenuItem));
            } catch (IllegalArgumentException e) {
                // Every IllegalArgumentException raised in the block is reported as a missing
                // action provider, with the original kept as the cause.
                throw new IllegalArgumentException(String.format(Locale.ROOT, "menu item with ID %d doesn't have a MediaRouteActionProvider.", menuItemId), e);
            }
            x4_2.a(useDeviceDialog ? n1_2.CAST_SDK_DEFAULT_DEVICE_DIALOG : n1_2.CAST_DEFAULT_MEDIA_ROUTER_DIALOG);
            // Returning true tells Android to display the menu.
            return true;
        }
    }
}
