/*
 * A semantics block that marks its node as a heading for accessibility services.
 */
package com.norvorio.nutritiontrackersdk.recipe

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

class HeadingSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.heading()
    }
}
