/*
 * Wraps a finish callback as a no-argument function object that forwards each call to it.
 */
package com.dordarix.ui

internal class NavGraphFinishActivity(
    private val finishActivity: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        finishActivity()
    }
}
