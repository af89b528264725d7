/*
 * Forwards each click to the profile navigation callback supplied at construction.
 */
package com.dordarix.ui.home

private class HomeScreenProfileAction(private val onNavigateToProfile: () -> Unit) : () -> Unit {
    override fun invoke() = onNavigateToProfile()
}
