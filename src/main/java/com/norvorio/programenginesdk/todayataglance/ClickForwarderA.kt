/*
 * Wraps a no-argument callback so each invocation calls it once.
 */
package com.norvorio.programenginesdk.todayataglance

internal class ClickForwarderA(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
