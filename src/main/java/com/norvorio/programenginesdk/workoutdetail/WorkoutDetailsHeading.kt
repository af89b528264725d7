/*
 * A reusable semantics lambda that marks a composable as an accessibility heading.
 */
package com.norvorio.programenginesdk.workoutdetail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

private val WorkoutDetailsHeading = SemanticsPropertyReceiver::heading
