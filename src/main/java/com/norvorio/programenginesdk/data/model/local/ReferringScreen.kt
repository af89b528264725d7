/*
 * Fixed set of three referring screens, each a singleton exposing a readable label through value.
 */
package com.norvorio.programenginesdk.data.model.local

sealed class ReferringScreen(val value: String) {
    data object HomeScreen : ReferringScreen("Home Screen")
    data object ViewAll : ReferringScreen("View All")
    data object FullScreen : ReferringScreen("Full Screen")
}
