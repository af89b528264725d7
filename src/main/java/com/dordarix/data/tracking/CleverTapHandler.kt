/*
 * Wraps the CleverTap SDK's default instance to log users in, send events, push profile data and
 * ask for push permission. Each call looks up the default instance and does nothing if it is null.
 * updateProfile pushes at most once for the life of this singleton; the profileUpdated flag blocks
 * every later call, even one with new data.
 */
package com.dordarix.data.tracking

import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI
import com.dordarix.data.model.local.ProfileInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CleverTapHandler @Inject constructor(
    @ApplicationContext val appContext: Context
) {
    /**
     * Set after the first profile push, so updateProfile is one-shot for the app process.
     */
    private var profileUpdated = false


    fun login(email: String) {
        CleverTapAPI.getDefaultInstance(appContext)?.onUserLogin(mapOf("Email" to email))
    }

    fun pushEvent(eventName: String) {
        CleverTapAPI.getDefaultInstance(appContext)?.pushEvent(eventName)
    }


    fun updateProfile(profileInfo: ProfileInfo, id: String) {
        val user = profileInfo.userProfile
        // A null profile leaves the flag unset, so a later call can still push.
        if (!profileUpdated && user != null) {
            val profileUpdate = HashMap<String, Any?>().apply {
                put("Name", user.firstName + " " + user.lastName)
                put("Identity", id)
                // Only the email gets a default; other null fields go into the map as null values.
                put("Email", user.email ?: "")
                put("First Name", user.firstName)
                put("Last Name", user.lastName)
                put("Phone", user.phone)
                put("Gender", user.gender)
                put("Coach Id", user.coachId)
                put("City", user.city)
                put("State", user.state)
                put("Country", user.country)
                put("Timezone", user.timeZone)
                put("Status", user.status)
                put("Anytime Fitness", user.anytimeFitness)
                put("Orange Theory Fitness", user.orangeTheoryFitness)
                put("Gympass", user.gymPass)
                put("Origin", user.origin)
                put(
                    "Free Trial",

                    user.freeTrial
                )
            }
            val cleverTapAPI = CleverTapAPI.getDefaultInstance(appContext)
            cleverTapAPI?.pushProfile(profileUpdate)
            // Set even if the SDK instance was null and nothing was sent, so no retry follows.
            profileUpdated = true
        }
    }


    fun checkNotifPermission() {
        CleverTapAPI.getDefaultInstance(appContext)?.apply {
            if (isPushPermissionGranted.not()) {

                promptForPushPermission(false)
            }
        }

    }
}
