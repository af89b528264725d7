/*
 * Holds a separate Health Connect error for general, macro and measurement syncing;
 * clearHealthConnectFailure nulls one field and keeps the others.
 */
package com.dordarix.ui.dailylog

data class HealthConnectFailure(
    val generalError: Throwable? = null,
    val macroSyncFailure: Throwable? = null,
    val measurementsSyncFailure: Throwable? = null,
)
