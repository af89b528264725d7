/*
 * The outcomes of HealthConnectManager.getState, from SDK unavailable, through update or
 * permission needed, to ready.
 */
package com.dordarix.data.healthconnect

sealed interface HealthConnectState {
    data object NotAvailable : HealthConnectState
    data object UpdateNeeded : HealthConnectState
    data object PermissionMissing : HealthConnectState
    data object Ready : HealthConnectState
}
