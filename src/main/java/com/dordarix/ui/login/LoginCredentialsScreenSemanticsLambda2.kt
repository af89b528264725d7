/*
 * A semantics block that sets no properties, so the receiver is left as it was passed in.
 */
package com.dordarix.ui.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object LoginCredentialsScreenSemanticsLambda2 : Function1<SemanticsPropertyReceiver,
    Unit> {
  public override fun invoke(semantics: SemanticsPropertyReceiver): Unit {
  }
}
