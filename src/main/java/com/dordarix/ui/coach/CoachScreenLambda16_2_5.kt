package com.dordarix.ui.coach

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Empty semantics block used by CoachScreen.
internal object CoachScreenLambda16_2_5 : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Receiver is left untouched, so no semantics properties are set.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
