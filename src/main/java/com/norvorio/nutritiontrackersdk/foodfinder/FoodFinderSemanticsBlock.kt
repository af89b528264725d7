/*
 * Supplies a semantics block that sets no properties on the receiver it is given.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object FoodFinderSemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
    }
}
