/*
 * A delete callback that ignores the id it receives and does nothing.
 */
package com.dordarix.ui.workout

private object IgnoreDeletedId : (Long) -> Unit {
  override fun invoke(id: Long) {}
}
