/*
 * Reports the log-in screen view to the tracking manager; being suspend, it must run inside a
 * coroutine.
 */
package com.dordarix.ui

import com.dordarix.data.tracking.FirebaseTrackingManager

internal suspend fun logLogInScreen(trackingManager: FirebaseTrackingManager) {
    trackingManager.logScreen("log_in")
}
