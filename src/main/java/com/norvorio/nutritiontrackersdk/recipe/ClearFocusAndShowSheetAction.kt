/*
 * A no-argument callback that clears keyboard focus and then opens a modal bottom sheet.
 */
package com.norvorio.nutritiontrackersdk.recipe

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearFocusAndShowSheetAction(private val focusManager: FocusManager, private val scope: CoroutineScope, private val bottomSheetState: ModalBottomSheetState) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        // show() suspends, so it runs in a coroutine launched on the given scope.
        scope.launch { bottomSheetState.show() }
    }
}
