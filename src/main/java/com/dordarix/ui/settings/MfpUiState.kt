/*
 * Closed set of three singleton states, so a when over them needs no else branch.
 */
package com.dordarix.ui.settings

sealed interface MfpUiState {
    data object Connected : MfpUiState
    data object None : MfpUiState
    data object Error : MfpUiState
}
