/*
 * Health Connect sync progress: a full load resets it to Waiting, and saving macros sets it to
 * Updating.
 */
package com.dordarix.ui.dailylog

sealed interface HealthConnectSyncState {
    data object Synced : HealthConnectSyncState

    data object Updating : HealthConnectSyncState

    data object Waiting : HealthConnectSyncState
}
