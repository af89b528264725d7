/*
 * Builds the accessibility semantics for the save control from the shared rating state, and reads
 * that state each time it runs. A rating of 0 counts as nothing chosen: the not-selected text is
 * added to the description and no click label is set.
 */
package com.norvorio.programenginesdk.ratetask

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role

/** Save button semantics; the click label is only exposed once a rating is selected. */
internal class RateTaskClearSemantics(
    private val rateTaskSave: String,
    private val adaRatingNotSelected: String,
    private val adaActionsSaveSeeSummary: String,
    private val selectedRating: MutableIntState,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        // For example, a rating of 0 gives the save text, a space, then the not-selected text,
        // while a rating of 3 gives the save text alone.
        val saveText = if (selectedRating.intValue == 0) {
            "$rateTaskSave $adaRatingNotSelected"
        } else {
            clearAndSetSemantics.onClick(label = adaActionsSaveSeeSummary, action = null)
            rateTaskSave
        }
        clearAndSetSemantics.contentDescription = saveText
        clearAndSetSemantics.role = Role.Button
    }
}
