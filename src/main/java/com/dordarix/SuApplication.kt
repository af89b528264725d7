package com.dordarix

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.dordarix.data.datastore.ThemeManager
import com.dordarix.data.datastore.UserManager
import dagger.hilt.android.HiltAndroidApp
import io.branch.referral.Branch
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@HiltAndroidApp
class SuApplication : Hilt_SuApplication(), Configuration.Provider {

    // Lets WorkManager start on demand where the start-up initialiser has not run in this process.
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var themeManager: ThemeManager

    override fun onCreate() {
        super.onCreate()
        // Normally the analytics library's init provider has done this already; then it only returns that app.
        FirebaseApp.initializeApp(this)
        Timber.plant(Timber.DebugTree())
        // Both stores are read once before the first screen, which reads them synchronously.
        runBlocking {
            userManager.preload()
            themeManager.preload()
        }
        themeManager.checkTheme()
        Branch.getAutoInstance(this)
    }

    /**
     * True while any activity of the app is started, so a coach-chat push can be left to the open chat.
     */
    fun isForeground(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}
