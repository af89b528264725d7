/*
 * Turns a shared nullable media state into a callback that takes no arguments and empties that
 * state.
 */
package com.dordarix.ui.coach

import androidx.compose.runtime.MutableState

import com.dordarix.data.model.local.Media

/** Clears [showMedia] when invoked. */
private class CoachFullBioMediaClear(
    private val showMedia: MutableState<Media?>,
) : () -> Unit {
    override fun invoke() {
        // Composables that read this state recompose with it set to null.
        showMedia.value = null
    }
}
