package com.dordarix.ui.coach

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Initial state for whether CoachScreen shows the coach welcome video.
internal object CoachScreenShowCoachWelcomeVideoState : () -> MutableState<Boolean> {
    /**
     * Each call returns a new state holder that starts hidden.
     */
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
