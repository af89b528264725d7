/*
 * Screen state: Loading until one tutorial's content is published.
 */
package com.dordarix.ui.ftue

import com.dordarix.data.model.local.FTUEInfo

sealed interface FTUEUiState {

    data object Loading : FTUEUiState

    data class Success(
        val data: FTUEInfo
    ) : FTUEUiState

}
