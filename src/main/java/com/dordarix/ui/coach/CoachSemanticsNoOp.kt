/*
 * A semantics block that adds no properties to the receiver it is given.
 */
package com.dordarix.ui.coach

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object CoachSemanticsNoOp : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = Unit
}
