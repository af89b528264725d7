package com.dordarix.ui.weeklycheckin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block with no body that leaves the receiver's properties as they were.
 */
private object ReviewByDaySectionSemanticsEight : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // no-op
    }
}
