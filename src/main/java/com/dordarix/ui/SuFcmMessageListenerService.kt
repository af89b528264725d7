/*
 * Handles Firebase push messages and token refreshes by forwarding them to a CleverTap FCM
 * handler, skipping the notification for coach chat messages while the app is in the foreground.
 */
package com.dordarix.ui

import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler
import com.clevertap.android.sdk.pushnotification.fcm.IFcmMessageHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dordarix.SuApplication

class SuFcmMessageListenerService : FirebaseMessagingService() {
    private val mHandler: IFcmMessageHandler =
        CTFcmMessageHandler()

    override fun onMessageReceived(message: RemoteMessage) {
        val nt = message.data["nt"]
        val nm = message.data["nm"]

        // Case-sensitive checks: nm must contain both "chat" and "Coach" and nt must contain
        // "message"; a missing key yields false.
        val isCoachChat =
            nm?.contains("chat") == true && nm.contains("Coach") && nt?.contains("message") == true

        val application = this.application as SuApplication
        if (!application.isForeground() || !isCoachChat) {
            mHandler.createNotification(applicationContext, message)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        mHandler.onNewToken(applicationContext, token)
    }
}
