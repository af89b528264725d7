/*
 * Semantics block that sets no properties on the receiver it is given.
 */
package com.dordarix.ui.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object HomeScreenSemanticsNoOp : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
    }
}
