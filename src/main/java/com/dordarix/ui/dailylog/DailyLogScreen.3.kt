package com.dordarix.ui.dailylog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import com.dordarix.data.model.local.UnitOfMeasurement
import com.dordarix.data.model.remote.UpdateMacrosRequest
import com.dordarix.ui.util.calcCalories
import com.dordarix.ui.util.parseWater

// Manual nutrition input: keeps the six macro amounts in saveable state and wires their edits to the save callback.
@Composable
fun ManualInputView(
    calories: String,
    carbs: String,
    fat: String,
    protein: String,
    fiber: String,
    water: String,
    caloriesEnabled: Boolean,
    carbsEnabled: Boolean,
    proteinEnabled: Boolean,
    fatEnabled: Boolean,
    fiberEnabled: Boolean,
    waterEnabled: Boolean,
    unit: UnitOfMeasurement,
    onTriggerSave: (UpdateMacrosRequest, Boolean) -> Unit = { _, _ -> },
) {
    // Keying on the incoming value resets the local edit whenever the parent passes a new amount;
    // otherwise the edit survives recomposition and configuration changes.
    val caloriesAmount = rememberSaveable(calories) { mutableStateOf(calories) }
    val carbsAmount = rememberSaveable(carbs) { mutableStateOf(carbs) }
    val fatAmount = rememberSaveable(fat) { mutableStateOf(fat) }
    val proteinAmount = rememberSaveable(protein) { mutableStateOf(protein) }
    val fiberAmount = rememberSaveable(fiber) { mutableStateOf(fiber) }
    // Keyed on both the text and the unit, so switching units discards any local edit and
    // re-parses the incoming water value for the new unit.
    val waterAmount = rememberSaveable(water, unit) {
        mutableStateOf(parseWater(water, unit))
    }

    // Field edits call save(true) and onSaveData calls save(false). Non-numeric water text is sent
    // as 0f, while water_str keeps the raw text.
    fun save(sendMacros: Boolean = false) {
        onTriggerSave(
            UpdateMacrosRequest(
                calories_str = caloriesAmount.value,
                carbs_str = carbsAmount.value,
                fat_str = fatAmount.value,
                protein_str = proteinAmount.value,
                fiber_str = fiberAmount.value,
                water = waterAmount.value.toFloatOrNull() ?: 0f,
                water_str = waterAmount.value,
            ),
            sendMacros
        )
    }
    // Carbs, fat and protein edits store the new value before recalculating calories, so the total
    // uses it. Fiber and water edits leave calories unchanged.
    NutritionDataBox(
        modifier = Modifier,
        // values:
        caloriesAmount = caloriesAmount.value,
        carbsAmount = carbsAmount.value,
        fatAmount = fatAmount.value,
        proteinAmount = proteinAmount.value,
        fiberAmount = fiberAmount.value,
        waterAmount = waterAmount.value,
        // states:
        caloriesEnabled = caloriesEnabled,
        carbsEnabled = carbsEnabled,
        proteinEnabled = proteinEnabled,
        fatEnabled = fatEnabled,
        fiberEnabled = fiberEnabled,
        waterEnabled = waterEnabled,
        imperial = unit == UnitOfMeasurement.Imperial,
        // callbacks:
        onCarbsChange = { value ->
            carbsAmount.value = value
            caloriesAmount.value = calcCalories(carbsAmount.value, fatAmount.value, proteinAmount.value)
            save(true)
        },
        onFatChange = { value ->
            fatAmount.value = value
            caloriesAmount.value = calcCalories(carbsAmount.value, fatAmount.value, proteinAmount.value)
            save(true)
        },
        onProteinChange = { value ->
            proteinAmount.value = value
            caloriesAmount.value = calcCalories(carbsAmount.value, fatAmount.value, proteinAmount.value)
            save(true)
        },
        onFiberChange = { value ->
            fiberAmount.value = value
            save(true)
        },
        onWaterChange = { value ->
            waterAmount.value = value
            save(true)
        },
        onSaveData = { save() },
    )
}
