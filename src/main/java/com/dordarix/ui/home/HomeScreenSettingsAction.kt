/*
 * Forwards each click to the settings navigation callback given at construction.
 */
package com.dordarix.ui.home

private class HomeScreenSettingsAction(private val onNavigateToSettings: () -> Unit) : () -> Unit {
    override fun invoke() = onNavigateToSettings()
}
