/*
 * Semantics block that sets the accessibility label of the click action to the given string,
 * passing no action of its own.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick

internal class OnClickLabel(
    private val adaRepeatDialogConfirm: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.onClick(label = adaRepeatDialogConfirm, action = null)
    }
}
