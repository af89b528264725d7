/*
 * Internal states for whether scanning is idle, started by the user or started as a retry.
 */
package com.norvorio.nutritiontrackersdk.barcode

internal enum class ScannerState {
    NONE,
    USER_STARTED,
    RETRY_STARTED,
}
