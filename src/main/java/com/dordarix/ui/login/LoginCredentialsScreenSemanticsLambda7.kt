/*
 * A semantics block that adds no properties, so the node's accessibility semantics stay unchanged
 * by this call.
 */
package com.dordarix.ui.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object LoginCredentialsScreenSemanticsLambda7 : Function1<SemanticsPropertyReceiver,
    Unit> {
  public override fun invoke(semantics: SemanticsPropertyReceiver): Unit {
  }
}
