/*
 * A callback for manual macro edits. It reads the current goal text fields, builds an
 * UpdateMacrosRequest from them plus the given water amount, and sends it to the update trigger.
 */
package com.dordarix.ui.dailylog

import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import com.dordarix.data.model.remote.UpdateMacrosRequest
import kotlin.text.toFloatOrNull

internal class ManualMacrosUpdate(
    private val onTriggerManualUpdate: (UpdateMacrosRequest, Boolean) -> Unit,
    private val macroGoalGroup: MacroGoalGroup
): (Int, Int, Boolean, Boolean) -> Unit {
    override fun invoke(water: Int, sodium: Int, updateMacros: Boolean, saveAsDefault: Boolean) {
        // Each field's text is parsed as a float, and text that doesn't parse becomes 0f: "1800"
        // gives 1800f, "abc" gives 0f, and water 2000 becomes 2000f.
        val state = UpdateMacrosRequest(
            calories = macroGoalGroup.calories.value.toFloatOrNull() ?: 0f,
            carbs = macroGoalGroup.carbs.value.toFloatOrNull() ?: 0f,
            fat = macroGoalGroup.fat.value.toFloatOrNull() ?: 0f,
            fiber = macroGoalGroup.fiber.value.toFloatOrNull() ?: 0f,
            protein = macroGoalGroup.protein.value.toFloatOrNull() ?: 0f,
            water = water.toFloat()
        )
        // The request is always sent with false as the second argument.
        onTriggerManualUpdate(state, false)
    }
}
