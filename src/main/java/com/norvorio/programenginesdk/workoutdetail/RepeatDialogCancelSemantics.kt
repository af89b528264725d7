/*
 * Supplies a semantics block that registers a click accessibility action labelled with the given
 * text, with a null action handler.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick

class RepeatDialogCancelSemantics(
    private val adaRepeatDialogCancel: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.onClick(adaRepeatDialogCancel, null)
    }
}
