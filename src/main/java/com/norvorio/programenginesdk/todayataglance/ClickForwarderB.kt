/*
 * Forwards every invocation straight to the wrapped callback, adding nothing.
 */
package com.norvorio.programenginesdk.todayataglance

internal class ClickForwarderB(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
