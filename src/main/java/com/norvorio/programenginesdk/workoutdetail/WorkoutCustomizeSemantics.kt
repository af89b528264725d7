/*
 * Builds a semantics block that replaces a node's accessibility information with a customize
 * description and the button role.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role

private class WorkoutCustomizeSemantics(
    private val adaCustomizeWorkout: String,
    private val adaOpenWorkoutCustomizer: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        clearAndSetSemantics.contentDescription = adaCustomizeWorkout
        // The spoken description and the click action label come from two separate strings, so the
        // element can be described one way and its action announced another.
        clearAndSetSemantics.onClick(adaOpenWorkoutCustomizer, null)
        clearAndSetSemantics.role = Role.Button
    }
}
