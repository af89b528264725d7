/*
 * Opens the modal bottom sheet; because show() suspends, it is launched on the given scope and
 * invoke returns immediately.
 */
package com.norvorio.nutritiontrackersdk.customfood

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowBottomSheetAction(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            bottomSheetState.show()
        }
    }
}
