/*
 * Flags the node it is applied to as a heading so accessibility services can move to it; the
 * object holds no state.
 */
package com.norvorio.programenginesdk.ratetask

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

/** Marks a title as a heading. */
internal object RateTaskHeadingOne : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.heading()
    }
}
