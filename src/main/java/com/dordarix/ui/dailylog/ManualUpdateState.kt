/*
 * Progress of a manual macro update; only Failed carries a cause, and that cause may be null.
 */
package com.dordarix.ui.dailylog

sealed interface ManualUpdateState {
    data object Saving : ManualUpdateState

    data object Success : ManualUpdateState

    data object None : ManualUpdateState

    data class Failed(val throwable: Throwable?) : ManualUpdateState
}
