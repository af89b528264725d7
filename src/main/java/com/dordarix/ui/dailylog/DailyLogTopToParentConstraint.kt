/*
 * Constraint block that pins a composable's top edge to its parent's top edge.
 */
package com.dordarix.ui.dailylog

import androidx.constraintlayout.compose.ConstrainScope

internal object DailyLogTopToParentConstraint : kotlin.jvm.functions.Function1<ConstrainScope, kotlin.Unit> {
  override fun invoke(scope: ConstrainScope) {
    scope.top.linkTo(scope.parent.top)
  }
}
