/*
 * WorkManager worker that switches the launcher icon by enabling one of two component names and
 * disabling the other, chosen from an "appTheme" string in its input data. doWork reads the theme
 * and falls back to Jade when it is absent. changeAppIcon maps the theme to an enable/disable
 * pair, and each half is applied through PackageManager. getForegroundInfo builds a
 * minimum-priority ongoing notification on a channel it creates, for when the work runs in the
 * foreground. Any exception is recorded to Crashlytics and ends the work as a failure.
 */
package com.dordarix.data.datastore

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.dordarix.R
import com.dordarix.ui.theme.AppTheme

class AppIconChangeWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    /**
     * Both component names are resolved against the app context once per worker instance; the two
     * when expressions in changeAppIcon must stay in sync with this pair.
     */
    private val jadeComponent = ComponentName(
        appContext,
        "com.dordarix.dna.MainActivityJade"
    )
    private val blurpleComponent = ComponentName(
        appContext,
        "com.dordarix.dna.MainActivityBlurple"
    )

    override fun doWork(): Result {
        return try {
            val appTheme = inputData.getString("appTheme")
            // valueOf throws IllegalArgumentException for a string that matches no constant, such
            // as "jade" in lower case, and the catch turns that into a failure.
            changeAppIcon(AppTheme.valueOf(appTheme ?: AppTheme.Jade.name))
            Result.success()
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)
            // This is a failure rather than a retry, so WorkManager does not rerun this request.
            Result.failure()
        }
    }

    override fun getForegroundInfo(): ForegroundInfo {
        val notificationChannelId = createNotificationChannel()
        val notification = NotificationCompat.Builder(applicationContext, notificationChannelId)
            .setOngoing(true)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(applicationContext.getString(R.string.updating_app_launcher_icon))
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()

        return ForegroundInfo(NOTIFICATION_INT_ID, notification)
    }

    /**
     * Creates the notification channel used by the foreground notification and returns its id.
     */
    private fun createNotificationChannel(): String {
        val notificationLowChannelId = NOTIFICATION_CHANNEL_ID
        val channelName = "SU App Theme"
        val importance = NotificationManager.IMPORTANCE_LOW
        val notificationChannel =
            NotificationChannel(notificationLowChannelId, channelName, importance)
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Repeated calls with the same id do not create duplicate channels, so building the
        // notification again reuses the existing channel.
        notificationManager.createNotificationChannel(notificationChannel)
        return notificationLowChannelId
    }

    private fun changeAppIcon(appTheme: AppTheme) {
        val componentNameEnabled = when (appTheme) {
            AppTheme.Jade -> jadeComponent
            AppTheme.Blurple -> blurpleComponent
        }

        val componentNameDisabled = when (appTheme) {
            AppTheme.Jade -> blurpleComponent
            AppTheme.Blurple -> jadeComponent
        }

        // The enable call runs before the disable call, so between the two calls both components
        // are enabled rather than neither.
        updateComponentEnabledSetting(componentName = componentNameEnabled, true)
        updateComponentEnabledSetting(componentName = componentNameDisabled, false)
    }

    private fun updateComponentEnabledSetting(componentName: ComponentName, enabled: Boolean) {
        val packageManager: PackageManager = applicationContext.packageManager
        val newState = when (enabled) {
            true -> PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            false -> PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        }
        // DONT_KILL_APP asks the system not to kill the app's process when a component's state
        // changes.
        packageManager.setComponentEnabledSetting(
            componentName,
            newState,
            PackageManager.DONT_KILL_APP
        )
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "10004"
        private const val NOTIFICATION_INT_ID = 1
    }
}
