/*
 * Three save outcomes, None, Success and Failed, which a sealed interface lets callers match
 * exhaustively.
 */
package com.dordarix.ui.dailylog

sealed interface SaveState {
    data object None : SaveState
    data object Success : SaveState
    data object Failed : SaveState
}
