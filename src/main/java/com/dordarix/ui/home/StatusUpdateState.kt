/*
 * A status update is idle, in progress, or failed with a nullable cause.
 */
package com.dordarix.ui.home

sealed interface StatusUpdateState {
    data object None : StatusUpdateState
    data object Updating : StatusUpdateState
    data class Failed(val throwable: Throwable?) : StatusUpdateState
}
