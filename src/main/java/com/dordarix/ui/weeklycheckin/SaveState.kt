/*
 * Save outcome with three singleton cases: none yet, success, or failure.
 */
package com.dordarix.ui.weeklycheckin

sealed interface SaveState {
    object None : SaveState

    object Success : SaveState

    object Failed : SaveState
}
