/*
 * Semantics block that sets no properties, so applying it leaves the receiver's semantics
 * unchanged.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object CheckInBreakdownCardSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // no-op
    }
}
