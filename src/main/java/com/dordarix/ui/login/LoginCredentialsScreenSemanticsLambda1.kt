/*
 * Marks the receiving semantics node as a heading, so accessibility services such as screen
 * readers can treat the element as a section heading.
 */
package com.dordarix.ui.login

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

private object LoginCredentialsScreenSemanticsLambda1 : Function1<SemanticsPropertyReceiver,
    Unit> {
  public override fun invoke(semantics: SemanticsPropertyReceiver): Unit {
    semantics.heading()
  }
}
