package com.dordarix.ui.weeklycheckin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * No-op semantics lambda; calling it never changes the semantics of the receiver.
 */
private object ReviewByDaySectionSemanticsSeven : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // no-op
    }
}
