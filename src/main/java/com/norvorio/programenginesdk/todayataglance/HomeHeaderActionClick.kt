/*
 * Click handler that runs an optional header action, or does nothing when it is null.
 */
package com.norvorio.programenginesdk.todayataglance

internal class HomeHeaderActionClick(
    private val action: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        action?.invoke()
    }
}
