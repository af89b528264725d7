/*
 * Text-change handler that ignores every string passed to it, empty or not.
 */
package com.dordarix.ui.home

private object HomeScreenNoOpText21 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
