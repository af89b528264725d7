/*
 * Supplies a semantics block that leaves its receiver's properties untouched.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Empty semantics block
object ViewSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
    }
}
