/*
 * Empty semantics lambda: invoking it adds no properties to the given receiver.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object ExerciseInfoRowSemanticsFive : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // no-op
    }
}
