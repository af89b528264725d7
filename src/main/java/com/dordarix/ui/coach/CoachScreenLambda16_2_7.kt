package com.dordarix.ui.coach

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

// Marks a CoachScreen element as a heading for accessibility.
internal object CoachScreenLambda16_2_7 : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Lets screen readers move between headings on the screen.
        receiver.heading()
    }
}
