/*
 * Hosts the app's Compose UI and connects it to theme settings, SDK error logging, CleverTap
 * notification channels, network status and deep links. onCreate shows the splash, starts two
 * long-running collectors in lifecycleScope, creates the notification channels and sets content
 * that switches between an offline screen and SuApp. onStart opens a Branch session, and
 * onNewIntent routes each new link either to a fresh Branch session or to the navigation graph,
 * then re-initialises Branch. The navController field is shared state: it is assigned during
 * composition, then read by the Branch listener and by onNewIntent, so it may not exist yet when a
 * link arrives.
 */
package com.dordarix.ui

import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.SdkError
import com.norvorio.nutritiontrackersdk.tracking.ErrorTracker
import com.dordarix.R
import com.dordarix.data.datastore.ThemeManager
import com.dordarix.data.datastore.UserManager
import com.dordarix.data.model.local.NetworkStatus
import com.dordarix.data.tracking.FirebaseTrackingManager
import com.dordarix.data.tracking.SegmentTracker
import com.dordarix.data.twilio.TwilioManager
import com.dordarix.network.NetworkStatusTracker
import com.dordarix.ui.theme.AppTheme
import com.dordarix.ui.theme.SuApplicationTheme
import com.dordarix.ui.util.generateDeepLinkContent
import com.dordarix.ui.util.handleDeeplink
import com.dordarix.ui.util.shareDeepLink
import dagger.hilt.android.AndroidEntryPoint
import io.branch.referral.Branch
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * The lateinit fields are filled through the Hilt-generated base during super.onCreate, so none of
 * them may be read before that call.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var errorTracker: ErrorTracker

    @Inject
    lateinit var ntSdkConfig: SdkConfiguration

    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * Stays null until configCleverTap runs; the safe call in onNewIntent then skips the click
     * event.
     */
    private var cleverTapDefaultInstance: CleverTapAPI? = null

    @Inject
    lateinit var trackingManager: FirebaseTrackingManager

    @Inject
    lateinit var segmentTracker: SegmentTracker

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var networkStatusTracker: NetworkStatusTracker

    @Inject
    lateinit var twilioManager: TwilioManager

    /**
     * Assigned inside setContent rather than directly in onCreate; onNewIntent checks
     * isInitialized before use, but the Branch listener does not.
     */
    private lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splashscreen library expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // This collect keeps running while the flow stays active, so each new theme string
            // reaches setupTheme; valueOf throws on a string that matches no AppTheme constant,
            // which ends the coroutine.
            themeManager.getAppThemeFlow().collect { themeString ->
                setupTheme(AppTheme.valueOf(themeString))
            }
        }
        // A separate launch is needed because the theme collector above never returns while its
        // flow is active.
        lifecycleScope.launch {
            errorTracker.getErrors().onEach {
                // Serialization failures are swallowed, so one bad record does not stop logging of
                // later errors.
                try {
                    Timber.tag("NT ErrorTracker")
                        .e(Json.encodeToString(SdkError.serializer(), it))
                } catch (e: Exception) {
                }
            }.collect()
        }
        configCleverTap()
        configSegment()
        // Lets the content lay out behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            // rememberNavController returns the same controller on recomposition, so reassigning
            // the field keeps the same instance.
            navController = rememberNavController()

            // The synchronous availability check supplies the value until the LiveData emits; only
            // Unavailable shows NoNetwork, so the whole SuApp tree leaves composition while
            // offline.
            if (networkStatusTracker.networkStatus.observeAsState(if (networkStatusTracker.isNetworkAvailable()) NetworkStatus.Available else NetworkStatus.Unavailable).value is NetworkStatus.Unavailable) {
                NoNetwork()
            } else {
                SuApp(
                    navController,
                    twilioManager = twilioManager,
                    trackingManager = trackingManager,
                    onShareRecipeClick = { recipeId ->
                        shareDeepLink(
                            this,
                            generateDeepLinkContent("recipe/$recipeId")
                        )
                    },
                    finishActivity = { finish() },
                    recreateActivity = { recreate() },
                    onLogout = { triggerRebirth() }
                )
            }
        }
    }

    /**
     * Only Blurple and Jade apply a style; any other value leaves the current theme in place.
     */
    private fun setupTheme(appTheme: AppTheme) {
        when (appTheme) {
            AppTheme.Blurple -> {
                setTheme(R.style.AppTheme_Blurple)
            }

            AppTheme.Jade -> {
                setTheme(R.style.AppTheme_Jade)
            }

            else -> {
            }
        }
    }

    /**
     * Builds a clear-task intent for the launcher activity, starts it, then exits the process with
     * status 0 so the restart begins from a fresh process.
     */
    private fun triggerRebirth() {
        val packageManager: PackageManager = packageManager
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        val componentName = intent?.component
        val mainIntent = Intent.makeRestartActivityTask(componentName)
        startActivity(mainIntent)
        Runtime.getRuntime().exit(0)
    }

    /**
     * Replaces the whole app UI while offline, inside the app theme.
     */
    @Composable
    fun NoNetwork() {
        SuApplicationTheme(content = {
            Text("No Network")
        })
    }

    /**
     * Runs on every onCreate and creates three high-importance channels with badges enabled.
     * Android keeps an existing channel's importance when it is created again.
     */
    private fun configCleverTap() {
        cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(applicationContext)
        CleverTapAPI.createNotificationChannel(
            applicationContext,
            GENERAL_NOTIFICATION_CHANNEL_ID,
            "SU Alerts",
            "DordaRix Notifications",
            NotificationManager.IMPORTANCE_HIGH,
            true
        )
        CleverTapAPI.createNotificationChannel(
            applicationContext,
            CHECK_IN_NOTIFICATION_CHANNEL_ID,
            "SU Check-in Alerts",
            "DordaRix Notifications for Check-ins",
            NotificationManager.IMPORTANCE_HIGH,
            true
        )
        CleverTapAPI.createNotificationChannel(
            applicationContext,
            DAILY_LOG_IN_NOTIFICATION_CHANNEL_ID,
            "SU Daily Log Alerts",
            "DordaRix Notifications for Daily Logs",
            NotificationManager.IMPORTANCE_HIGH,
            true
        )
    }

    private fun configSegment() {
    }

    /**
     * Invoked by Branch after init and reInit. On error it only logs; on success, custom metadata
     * from the referring content is handed to handleDeeplink for navigation.
     */
    private val branchUniversalReferralInitListener =
        Branch.BranchUniversalReferralInitListener { referringParams, linkProperties, error ->
            if (error != null) {
                Timber.e("BranchSDK: branch init failed. Caused by -" + error.message)
            } else {
                Timber.i("BranchSDK: branch init complete!")
                if (referringParams != null) {
                    Timber.i("BranchSDK: Title " + referringParams.title)
                    Timber.i("BranchSDK: CanonicalIdentifier " + referringParams.canonicalIdentifier)
                    Timber.i("BranchSDK: Metadata " + referringParams.contentMetadata.convertToJson())
                    // Reads navController without an isInitialized check, unlike onNewIntent.
                    referringParams.contentMetadata.customMetadata?.let { handleDeeplink(navController, it) }
                }
                if (linkProperties != null) {
                    Timber.i("BranchSDK: Channel " + linkProperties.channel)
                    Timber.i("BranchSDK: Control params " + linkProperties.controlParams)
                }
            }
        }

    override fun onStart() {
        super.onStart()
        // Passes the launching intent's data so a link that opened the app is resolved in this
        // session.
        Branch.sessionBuilder(this).withCallback(branchUniversalReferralInitListener)
            .withData(this.intent?.data).init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Branch links start a fresh Branch session; anything else goes to the nav graph
        if (intent?.data?.host?.contains("deeplink.example") == true) {
            // Flags the intent so the reInit below starts a new Branch session for this link.
            intent?.putExtra("branch_force_new_session", true)
        } else if (intent?.data?.host?.contains("deeplink-alternate.example") == true) {
            intent?.putExtra("branch_force_new_session", true)
        } else {
            try {
                if (::navController.isInitialized) {
                    navController.handleDeepLink(intent)
                } else {
                    Firebase.crashlytics.log("NavController not initialized. Intent: $intent")
                }

            } catch (e: Exception) {
                Firebase.crashlytics.log("Exception trying to access NavController. Intent: $intent")
                Firebase.crashlytics.recordException(e)
            }
        }

        // Replaces the activity intent so that reInit and later reads see the new link, not the
        // one that launched the activity.
        this.intent = intent
        Branch.sessionBuilder(this).withCallback(branchUniversalReferralInitListener).reInit()
        // The notification click is reported to CleverTap from here only on Android 12 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            cleverTapDefaultInstance?.pushNotificationClickedEvent(intent?.extras)
        }
    }

    /**
     * String IDs used for the notification channels created in configCleverTap.
     */
    companion object {
        const val GENERAL_NOTIFICATION_CHANNEL_ID = "10001"
        const val CHECK_IN_NOTIFICATION_CHANNEL_ID = "10002"
        const val DAILY_LOG_IN_NOTIFICATION_CHANNEL_ID = "10003"
        const val APP_THEME_CHANNEL_ID = "10004"
    }
}
