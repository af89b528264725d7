/*
 * Runs the click callback and then returns true on every invocation.
 */
package com.dordarix.ui.weeklycheckin

private class GoalSetSelectorItemClickTrue(
  val onClick: () -> Unit,
) : () -> Boolean {
  override fun invoke(): Boolean {
    onClick()
    return true
  }
}
