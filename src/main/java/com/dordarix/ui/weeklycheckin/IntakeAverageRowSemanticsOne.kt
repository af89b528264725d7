/*
 * Semantics block that adds no properties, so invoking it leaves the receiver unchanged.
 */
package com.dordarix.ui.weeklycheckin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object IntakeAverageRowSemanticsOne : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
  }
}
