/*
 * Exposes internet connectivity as LiveData fed by a ConnectivityManager callback, plus a direct
 * check of the active network. Availability is sent at once. Loss is reported only if, after a 3
 * second wait, the active network still lacks internet capability, so a brief switch between
 * networks shows no offline state. The callback is registered while the LiveData is being
 * collected and unregistered when the flow closes.
 */
package com.dordarix.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dordarix.data.model.local.NetworkStatus
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

/**
 * Milliseconds to wait after a network is lost before checking again.
 */
private const val OFF_LINE_NOTIFICATION_DELAY = 3000L

@Singleton
class NetworkStatusTracker @Inject constructor(
    @ApplicationContext val appContext: Context
) {

    internal val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


    val networkStatus: LiveData<NetworkStatus> = callbackFlow<NetworkStatus> {

        val networkStatusCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(NetworkStatus.Available)
            }

            override fun onLost(network: Network) {

                GlobalScope.launch {
                    delay(OFF_LINE_NOTIFICATION_DELAY)

                    // Another network may have taken over during the wait, so losing one of
                    // several networks does not report offline.
                    if (isNetworkAvailable().not()) {
                        trySend(NetworkStatus.Unavailable)
                    }
                }
            }
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, networkStatusCallback)

        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkStatusCallback)
        }

    }.asLiveData(Dispatchers.IO)


    fun isNetworkAvailable(): Boolean {
        // Null when there is no active network or no capabilities for it, which counts as offline.
        val nwInfo =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

                ?: return false

        return nwInfo.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
