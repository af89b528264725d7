/*
 * Save progress: idle, in progress, succeeded, or failed with cause.
 */
package com.dordarix.ui.goals

sealed interface SaveState {
    data object None : SaveState
    data object Saving : SaveState
    data object Success : SaveState
    data class Failed(val throwable: Throwable?) : SaveState
}
