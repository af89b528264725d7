/*
 * Progress of a save: idle, in progress, succeeded or failed.
 */
package com.dordarix.ui.weeklycheckin

sealed interface CompleteState {
    object None : CompleteState

    object Saving : CompleteState

    object Success : CompleteState

    object Failed : CompleteState
}
