package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

/**
 * Hides the bottom sheet, suspending until it is hidden.
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun hideBottomSheet(bottomSheetState: ModalBottomSheetState) {
    // As a suspend call, this must run inside a coroutine.
    bottomSheetState.hide()
}
