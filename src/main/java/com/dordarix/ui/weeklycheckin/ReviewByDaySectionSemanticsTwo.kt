package com.dordarix.ui.weeklycheckin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Applying this semantics block leaves the receiver unchanged, since invoke does nothing.
 */
private object ReviewByDaySectionSemanticsTwo : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // no-op
    }
}
