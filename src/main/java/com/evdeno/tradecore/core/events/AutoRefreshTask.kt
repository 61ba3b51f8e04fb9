/*
 * Runs one auto-refresh step for an ad view: it reloads the ad when the view is on screen and the
 * app is in the foreground, and otherwise asks the view to schedule the task again. The view is
 * held weakly, so a collected view ends the cycle without a reschedule.
 */
package com.evdeno.tradecore.core.events

import android.graphics.Rect
import android.view.View
import com.evdeno.tradecore.core.TradecoreAdView
import com.evdeno.tradecore.core.internal.LogUtil
import com.evdeno.tradecore.core.internal.ManagersDI
import java.lang.ref.WeakReference

class AutoRefreshTask(private val viewReference: WeakReference<TradecoreAdView?>) : Runnable {

    override fun run() {
        val standardAdView = viewReference.get()
        if (standardAdView == null) {
            LogUtil.d(TAG, "Auto refresh task ignored because view is null.")
            return
        }

        if (!isViewVisible(standardAdView) || ManagersDI.background.inBackground) {
            LogUtil.d(TAG, "Auto refresh task ignored because view is not visible.")
            standardAdView.scheduleAutoRefreshTask()
            return
        }

        LogUtil.i("Auto refresh triggered.")
        standardAdView.loadAd()
    }

    companion object {
        private const val TAG = "AutoRefreshTask"

        /**
         * Needs the view shown, alpha at least 0.3, attached, and more than 10% of its area on
         * screen. For example, a 320x50 view with a 320x4 visible rect gives 1280/16000 = 0.08 and
         * fails, while 320x10 gives 0.2 and passes.
         */
        private fun isViewVisible(view: TradecoreAdView): Boolean {
            if (view.visibility != View.VISIBLE || view.alpha < 0.3f || !view.isAttachedToWindow) {
                return false
            }

            val actualPosition = Rect()
            if (!view.getGlobalVisibleRect(actualPosition)) {
                LogUtil.d(TAG, "View is not visible at all.")
                return false
            }

            val visibleArea = actualPosition.width() * actualPosition.height()
            val totalArea = view.width * view.height
            val percentage = visibleArea.toFloat() / totalArea
            LogUtil.d(TAG, "Visibility percentage: $percentage (areas: $totalArea total, $visibleArea visible)")
            if (totalArea <= 0 || percentage <= 0.1f) {
                return false
            }
            return true
        }
    }
}
