/*
 * Runs the optional back callback when invoked, and does nothing if it is null.
 */
package com.dordarix.ui.workout

private class TopBarBackAction(private val onBackAction: (() -> Unit)?) : Function0<Unit> {
  override fun invoke() {
    onBackAction?.invoke()
  }
}
