/*
 * Holds one on/off flag per daily log entry, each defaulting to false, so an instance built with
 * no arguments has every entry switched off and the companion value gives the opposite case.
 */
package com.dordarix.data.model.local

/**
 * As a data class, instances compare equal only when every flag matches, and copy can switch
 * single entries on or off.
 */
data class DailyLogPreferences(
    val macros: Boolean = false,
    val water: Boolean = false,
    val meals: Boolean = false,
    val alcoholicBeverages: Boolean = false,
    val eatingOut: Boolean = false,
    val measurements: Boolean = false,
    val waist: Boolean = false,
    val weight: Boolean = false,
    val sleep: Boolean = false,
    val steps: Boolean = false,
    val energyLevel: Boolean = false,
    val hungerLevel: Boolean = false,
    val bowelMovement: Boolean = false,
    val exercise: Boolean = false,
    val mood: Boolean = false,
    val positivesToday: Boolean = false,
    val dailyReflections: Boolean = false,
    val memberGoals: Boolean = false,
    val calories: Boolean = false,
    val carbs: Boolean = false,
    val fat: Boolean = false,
    val protein: Boolean = false,
    val fiber: Boolean = false,
) {
    /**
     * The 23 flags in all are filled by position, so a new field added without a matching extra
     * true keeps its default false there.
     */
    companion object {
        /**
         * Every entry switched on.
         */
        val all = DailyLogPreferences(
            true, true, true, true, true, true, true, true, true, true, true, true,
            true, true, true, true, true, true, true, true, true, true, true,
        )
    }
}
