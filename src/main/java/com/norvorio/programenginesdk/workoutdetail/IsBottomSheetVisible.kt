/*
 * Predicate reporting whether the given modal bottom sheet is visible, read afresh from its state
 * on each call.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
internal class IsBottomSheetVisible(
    private val bottomSheetState: ModalBottomSheetState
) : () -> Boolean {
    override operator fun invoke(): Boolean = bottomSheetState.isVisible
}
