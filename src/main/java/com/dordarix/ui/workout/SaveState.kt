/*
 * Three save states; only Failed carries data, a possibly null Throwable.
 */
package com.dordarix.ui.workout

sealed interface SaveState {
    data object None : SaveState
    data object Saving : SaveState
    data class Failed(val throwable: Throwable?) : SaveState
}
