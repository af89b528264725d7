package com.norvorio.nutritiontrackersdk.meallog

/**
 * Singleton no-op, usable wherever a (String) -> Unit callback is required.
 */
object SuTextFieldOnChange : (String) -> Unit {
    override fun invoke(p1: String) {
        // Default change handler: ignores the new value
    }
}
