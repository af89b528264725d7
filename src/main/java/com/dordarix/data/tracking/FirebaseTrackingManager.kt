/*
 * Sends screen and event names to Firebase Analytics with no parameters. Screens get an s_ prefix
 * and events an e_ prefix, so logScreen("home") logs "s_home", keeping both kinds apart in one
 * event list.
 */
package com.dordarix.data.tracking

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseTrackingManager @Inject constructor(
    @ApplicationContext val appContext: Context
) {
    private var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    fun logScreen(screen: String) {
        firebaseAnalytics.logEvent("s_${screen}", null)
    }

    fun logEvent(event: String) {
        firebaseAnalytics.logEvent("e_${event}", null)
    }
}
