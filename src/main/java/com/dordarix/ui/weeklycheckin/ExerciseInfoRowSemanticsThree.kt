/*
 * Applies no semantics properties; calling it on any receiver has no effect.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object ExerciseInfoRowSemanticsThree : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // no-op
    }
}
