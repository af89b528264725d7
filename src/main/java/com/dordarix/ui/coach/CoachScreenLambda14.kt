package com.dordarix.ui.coach

// No-op callback used by CoachScreen.
internal object CoachScreenLambda14 : () -> Unit {
    /**
     * One shared instance, so every use receives the same object.
     */
    override fun invoke() {
    }
}
