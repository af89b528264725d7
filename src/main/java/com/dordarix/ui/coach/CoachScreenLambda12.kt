package com.dordarix.ui.coach

// No-op text callback used by CoachScreen.
internal object CoachScreenLambda12 : (String) -> Unit {
    /**
     * Any string, including empty, is accepted and discarded.
     */
    override fun invoke(it: String) {
    }
}
