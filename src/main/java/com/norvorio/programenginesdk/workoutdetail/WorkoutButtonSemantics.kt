/*
 * Builds a semantics block that replaces a node's accessibility information, so screen readers
 * announce the given text as a button.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role

private class WorkoutButtonSemantics(
    private val buttonText: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        clearAndSetSemantics.contentDescription = buttonText
        // Registers a click accessibility action labelled with the same text but with a null
        // action, so this block supplies no click handler of its own.
        clearAndSetSemantics.onClick(buttonText, null)
        clearAndSetSemantics.role = Role.Button
    }
}
