/*
 * States of the support screen: loading, form shown, message sent, or failed.
 */
package com.dordarix.ui.support

sealed interface SupportUiState {
    data object Initial : SupportUiState
    data object Loading : SupportUiState
    data object MessageSent : SupportUiState
    data class Error(val throwable: Throwable?) : SupportUiState
}
