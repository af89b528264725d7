/*
 * Semantics block that marks the node it is applied to as a heading for accessibility services.
 */
package com.norvorio.nutritiontrackersdk.customfood

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

internal object HeadingSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.heading()
    }
}
