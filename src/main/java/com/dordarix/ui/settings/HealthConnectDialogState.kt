/*
 * Closed set of four singleton states, so a when over this interface needs no else branch.
 */
package com.dordarix.ui.settings

sealed interface HealthConnectDialogState {
    data object HealthConnectInstallOrUpdate : HealthConnectDialogState
    data object HealthConnectNotAvailable : HealthConnectDialogState
    data object HealthConnectPermissionsMissing : HealthConnectDialogState
    data object None : HealthConnectDialogState
}
