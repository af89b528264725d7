/*
 * Supplies a semantics block that adds no properties, leaving the field's semantics unchanged.
 */
package com.dordarix.ui.profile

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object LabeledEntryFieldSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        semantics: SemanticsPropertyReceiver,
    ) = Unit
}
