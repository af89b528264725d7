/*
 * Represents network availability as one of two singleton states.
 */
package com.dordarix.data.model.local

sealed class NetworkStatus {
    object Available : NetworkStatus()

    object Unavailable : NetworkStatus()
}
