/*
 * Tracks a save as not started, in progress, succeeded or failed.
 */
package com.dordarix.ui.profile

sealed interface SaveState {
    data object None : SaveState
    data object Saving : SaveState
    data object Success : SaveState
    data object Failed : SaveState
}
