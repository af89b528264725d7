package com.dordarix.ui.weeklycheckin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Invoking this object adds nothing to the semantics receiver, because the body is empty.
 */
private object ReviewByDaySectionSemanticsFive : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // no-op
    }
}
