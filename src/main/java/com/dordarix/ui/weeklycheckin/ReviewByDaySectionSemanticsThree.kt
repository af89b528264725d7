package com.dordarix.ui.weeklycheckin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics callback that sets no properties on the receiver it is given.
 */
private object ReviewByDaySectionSemanticsThree : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // no-op
    }
}
