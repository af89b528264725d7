/*
 * Adapts a click callback into a function object that forwards each call.
 */
package com.dordarix.ui.weeklycheckin

private class GoalSetSelectorItemClick(
  val onClick: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    onClick()
  }
}
