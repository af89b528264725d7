package com.dordarix.testing

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.clevertap.android.sdk.CleverTapAPI
import com.dordarix.data.datastore.dataStore
import com.dordarix.twilio.data.ConversationsClientWrapper
import com.dordarix.twilio.data.localCache.LocalCacheProvider
import com.dordarix.twilio.repository.ConversationsRepositoryImpl
import io.branch.referral.Branch
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The device the app runs on, with the app as newly installed (its preferences store, chat client and cache,
 * push and link SDK instances and FileProvider's roots outlive a test in this JVM, so an earlier test's are cleared): its active network reaches the internet
 * (here: the replacement backend, which it starts), or, with [online] false, no network at all.
 * An app crash on any thread fails the test: the crash reporter, with no handler below its own, would end the test JVM.
 */
class OnlineDevice(private val online: Boolean = true) : ExternalResource() {
    override fun before() {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("app crash on ${thread.name}: ${e.stackTraceToString()}")
            synchronized(crashes) { crashes += e }
        }
        StubBackend.start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking { context.dataStore.edit { it.clear() } }
        // The chat client and the chat repository's open conversations live as long as the process: an earlier
        // test's are signed out as the app does (a conversation of a shut-down client gets no new messages).
        ConversationsRepositoryImpl.unsubscribeFromConversationsClientEvents()
        ConversationsClientWrapper.shutdown()
        // The chat's cache database and the context it is opened with are the process's too, the first chatting
        // app's: forgotten, so that this test's app opens its own on its own data.
        LocalCacheProvider::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ConversationsClientWrapper::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, null)
        // The push SDK keeps the instance it made for the first app.
        CleverTapAPI.setInstances(null)
        // The link SDK keeps the instance it made for the first app, which follows that app's activities: this app
        // gets its own, as at its start.
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        Branch.getAutoInstance(context)
        // FileProvider keeps the roots of the first app it served, whose folders were an earlier test's.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val connectivity = context
            .getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork
        if (online) {
            // Installed, the app holds its manifest's INTERNET permission (the link SDK checks it before it makes a link).
            shadowOf(context as Application).grantPermissions(Manifest.permission.INTERNET)
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        } else {
            shadowOf(connectivity).setDefaultNetworkActive(false)
            shadowOf(connectivity).setActiveNetworkInfo(null)
        }
    }

    override fun after() {
        val crashed = synchronized(crashes) { crashes.toList().also { crashes.clear() } }
        if (crashed.isNotEmpty()) throw AssertionError("the app crashed ${crashed.size} time(s)", crashed.first())
    }

    private companion object {
        val crashes = mutableListOf<Throwable>()
    }
}
