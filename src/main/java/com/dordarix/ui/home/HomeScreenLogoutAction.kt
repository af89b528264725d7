/*
 * Adapter that forwards each invocation unchanged to the logout callback given at construction.
 */
package com.dordarix.ui.home

private class HomeScreenLogoutAction(private val onLogout: () -> Unit) : () -> Unit {
    override fun invoke() = onLogout()
}
