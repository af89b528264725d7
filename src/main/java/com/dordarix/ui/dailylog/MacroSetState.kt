/*
 * Progress of a macro goal set save; macroSetStateShown resets it to None.
 */
package com.dordarix.ui.dailylog

sealed interface MacroSetState {
    data object Reload : MacroSetState

    data object Failed : MacroSetState

    data object None : MacroSetState

    data object Updating : MacroSetState
}
