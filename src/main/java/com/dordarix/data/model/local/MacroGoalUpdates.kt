package com.dordarix.data.model.local

/**
 * Represents the suggested changes to the user's macronutrient goals.
 *
 * This class bundles together the detailed updates for various macros,
 * providing a comprehensive view of the adjustments.
 */
data class MacroGoalUpdates(
    /**
     * The update for carbohydrate goals.
     */
    val carbs: MacroUpdate?,
    /**
     * The update for fat goals.
     */
    val fat: MacroUpdate?,
    /**
     * The update for protein goals.
     */
    val protein: MacroUpdate?,
    /**
     * The update for calorie goals.
     */
    val calories: MacroUpdate?,

    /**
     * The update for fiber goals.
     */
    val fiber: MacroUpdate?
) {
    /**
     * Represents the suggested update for a specific macro.
     */
    data class MacroUpdate(
        /**
         * The adjusted goal of the specific macro.
         * This is a [MeasureValue] representing the *new target*.
         */
        val macro: MeasureValue,
        /**
         * The amount by which the adjusted macro goal changed from its old value to its adjusted value.
         * This is a [Float] representing the raw difference (e.g., new carbs - old carbs).
         * It indicates the magnitude and direction of the suggested adjustment.
         */
        val change: Float
    )
}
