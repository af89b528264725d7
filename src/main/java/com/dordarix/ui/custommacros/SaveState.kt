/*
 * Closed set of save states: in progress, idle, or failed.
 */
package com.dordarix.ui.custommacros

sealed interface SaveState {
    data object Saving : SaveState
    data object None : SaveState
    /**
     * The cause may be null, so a failure can carry no throwable.
     */
    data class Failed(val throwable: Throwable?) : SaveState
}
