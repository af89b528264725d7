/*
 * Semantics block whose only effect is marking the receiving node as a heading for accessibility
 * services.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

private object ReviewByDaySectionHeadingSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.heading()
    }
}
