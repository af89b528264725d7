/*
 * UI states for a GIF search: in progress, idle, or holding one picked URL, which may be null.
 */
package com.dordarix.twilio.viewModel

sealed interface GiphyUiState {
    object Loading : GiphyUiState
    object None : GiphyUiState
    data class Success(val selectedGifUrl: String?) : GiphyUiState
}
