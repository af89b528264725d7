/*
 * Turns nutrient totals and goals into display models for a progress view of calories, carbs,
 * protein, fiber and fat. populateNutrientGroup copies a Result's numbers into a NutrientGroup,
 * taking labels, units and factors from a Nutrients catalogue. getMacroGoals then pairs that group
 * with goal values and brand colors. The getSU variants build the same kind of MacroGoal from raw
 * floats instead. Each goal's progress fraction comes from calcProgress, and calcCalories
 * estimates energy from macro amounts typed as text.
 */
package com.norvorio.nutritiontrackersdk.util

import com.norvorio.nutritiontrackersdk.config.Brand
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import com.norvorio.nutritiontrackersdk.data.model.local.MealLogData
import com.norvorio.nutritiontrackersdk.data.model.local.NutrientGroup
import com.norvorio.nutritiontrackersdk.data.model.remote.Nutrients
import com.norvorio.nutritiontrackersdk.data.model.remote.Result
import com.norvorio.nutritiontrackersdk.theme.AppColors
import com.norvorio.nutritiontrackersdk.theme.localMacroColors
import kotlin.text.toFloatOrNull

/**
 * Returns value divided by goal as a fraction, with no clamping: 50 of 200 gives 0.25, and 300 of
 * 200 gives 1.5. A missing value or goal gives 0.
 */
fun calcProgress(value: Float?, goal: Float?): Float =
    if (value == null || goal == null) {
        0f
    } else {
        val calculatedVal = value / goal
        // Only 0/0 yields NaN here, so that case shows as 0 progress. A zero goal with a nonzero
        // value gives an infinite result, which passes through unchanged.
        if (calculatedVal.isNaN()) {
            0f
        } else {
            calculatedVal
        }
    }

/**
 * The extension and the two-argument function above both compile to static methods taking two
 * Floats. The distinct JVM name keeps their signatures from clashing.
 */
@JvmName("calcProgressOf")
fun Float?.calcProgress(goal: Float?): Float = calcProgress(this, goal)

/**
 * Builds five entries in a fixed order: calories, carbs, protein, fiber, fat. Carbs and fat use
 * the nutrient's shortName as their label, and the others use the full name. The current amount is
 * formatted with fmtIntValue and the goal with fmtValue. Progress compares the unformatted
 * numbers.
 */
fun getMacroGoals(
    brand: Brand?,
    nutrientGroup: NutrientGroup,
    goalValues: MealLogData.MacroGoalValues
): MacroGoalGroup {
    // The safe calls let a null brand, or a brand without a theme, reach localMacroColors as a
    // null receiver. That function then decides which palette applies.
    val macroColors = brand?.appTheme?.colors.localMacroColors()

    return MacroGoalGroup(
        MacroGoal(
            label = nutrientGroup.calories.name,
            value = fmtIntValue(nutrientGroup.calories.value),
            goal = fmtValue(goalValues.caloriesGoal),
            progress = calcProgress(nutrientGroup.calories.value, goalValues.caloriesGoal),
            color = macroColors.macroCalories,
            background = macroColors.macroCaloriesBkg,
            unit = nutrientGroup.calories.unit
        ),
        MacroGoal(
            label = nutrientGroup.totalCarbs.shortName,
            value = fmtIntValue(nutrientGroup.totalCarbs.value),
            goal = fmtValue(goalValues.carbsGoal),
            progress = calcProgress(nutrientGroup.totalCarbs.value, goalValues.carbsGoal),
            color = macroColors.macroCarbs,
            background = macroColors.macroCarbsBkg,
            unit = nutrientGroup.totalCarbs.unit
        ),
        MacroGoal(
            label = nutrientGroup.protein.name,
            value = fmtIntValue(nutrientGroup.protein.value),
            goal = fmtValue(goalValues.proteinGoal),
            progress = calcProgress(nutrientGroup.protein.value, goalValues.proteinGoal),
            color = macroColors.macroProtein,
            background = macroColors.macroProteinBkg,
            unit = nutrientGroup.protein.unit
        ),
        MacroGoal(
            label = nutrientGroup.fiber.name,
            value = fmtIntValue(nutrientGroup.fiber.value),
            goal = fmtValue(goalValues.fiberGoal),
            progress = calcProgress(nutrientGroup.fiber.value, goalValues.fiberGoal),
            color = macroColors.macroFiber,
            background = macroColors.macroFiberBkg,
            unit = nutrientGroup.fiber.unit
        ),
        MacroGoal(
            label = nutrientGroup.totalFat.shortName,
            value = fmtIntValue(nutrientGroup.totalFat.value),
            goal = fmtValue(goalValues.fatGoal),
            progress = calcProgress(nutrientGroup.totalFat.value, goalValues.fatGoal),
            color = macroColors.macroFat,
            background = macroColors.macroFatBkg,
            unit = nutrientGroup.totalFat.unit
        )
    )
}

/**
 * Renamed on the JVM for the same reason as calcProgressOf: both forms compile to static methods
 * taking a Result and a Nutrients.
 */
@JvmName("populateNutrientGroupOf")
fun Result.populateNutrientGroup(nutrients: Nutrients): NutrientGroup = populateNutrientGroup(this, nutrients)

/**
 * Each nutrient takes its name, unit and multiplyFactor from the Nutrients catalogue and its
 * amount from the Result. An absent amount becomes 0f, so every field of the returned group is
 * filled even for a sparse Result.
 */
fun populateNutrientGroup(input: Result, nutrients: Nutrients): NutrientGroup {
    val calories = NutrientGroup.Nutrient(
        nutrients.calories.name,
        nutrients.calories.shortName,
        input.calories ?: 0f,
        nutrients.calories.unit,
        nutrients.calories.multiplyFactor
    )
    // Only calories, total fat and total carbs carry the catalogue's shortName. The rest get an
    // empty short name, which matters if callers label them by shortName as getMacroGoals does for
    // carbs and fat.
    val totalFat = NutrientGroup.Nutrient(
        nutrients.fat.name,
        nutrients.fat.shortName,
        input.fat ?: 0f,
        nutrients.fat.unit,
        nutrients.fat.multiplyFactor
    )
    val fatSat = NutrientGroup.Nutrient(
        nutrients.fatSaturated.name,
        "",
        input.fatSaturated ?: 0f,
        nutrients.fatSaturated.unit,
        nutrients.fatSaturated.multiplyFactor
    )
    val chol = NutrientGroup.Nutrient(
        nutrients.cholesterol.name,
        "",
        input.cholesterol ?: 0f,
        nutrients.cholesterol.unit,
        nutrients.cholesterol.multiplyFactor
    )
    val sodium = NutrientGroup.Nutrient(
        nutrients.sodium.name,
        "",
        input.sodium ?: 0f,
        nutrients.sodium.unit,
        nutrients.sodium.multiplyFactor
    )
    val totalCarbs = NutrientGroup.Nutrient(
        nutrients.carbs.name,
        nutrients.carbs.shortName,
        input.carbs ?: 0f,
        nutrients.carbs.unit,
        nutrients.carbs.multiplyFactor
    )
    val fiber = NutrientGroup.Nutrient(
        nutrients.fiber.name,
        "",
        input.fiber ?: 0f,
        nutrients.fiber.unit,
        nutrients.fiber.multiplyFactor
    )
    val sugar = NutrientGroup.Nutrient(
        nutrients.sugar.name,
        "",
        input.sugar ?: 0f,
        nutrients.sugar.unit,
        nutrients.sugar.multiplyFactor
    )
    val protein = NutrientGroup.Nutrient(
        nutrients.protein.name,
        "",
        input.protein ?: 0f,
        nutrients.protein.unit,
        nutrients.protein.multiplyFactor
    )
    val vitamins = NutrientGroup.Nutrient(
        nutrients.vitamins.name,
        "",
        input.vitamins ?: 0f,
        nutrients.vitamins.unit,
        nutrients.vitamins.multiplyFactor
    )
    val vitaminA = NutrientGroup.Nutrient(
        nutrients.vitaminA.name,
        "",
        input.vitaminA ?: 0f,
        nutrients.vitaminA.unit,
        nutrients.vitaminA.multiplyFactor
    )
    val vitaminC = NutrientGroup.Nutrient(
        nutrients.vitaminC.name,
        "",
        input.vitaminC ?: 0f,
        nutrients.vitaminC.unit,
        nutrients.vitaminC.multiplyFactor
    )
    val calcium = NutrientGroup.Nutrient(
        nutrients.calcium.name,
        "",
        input.calcium ?: 0f,
        nutrients.calcium.unit,
        nutrients.calcium.multiplyFactor
    )
    val iron = NutrientGroup.Nutrient(
        nutrients.iron.name,
        "",
        input.iron ?: 0f,
        nutrients.iron.unit,
        nutrients.iron.multiplyFactor
    )
    val netCarbs = NutrientGroup.Nutrient(
        nutrients.netCarbs.name,
        "",
        input.netCarbs ?: 0f,
        nutrients.netCarbs.unit,
        nutrients.netCarbs.multiplyFactor
    )
    val phosphorus = NutrientGroup.Nutrient(
        nutrients.phosphorus.name,
        "",
        input.phosphorus ?: 0f,
        nutrients.phosphorus.unit,
        nutrients.phosphorus.multiplyFactor
    )
    val potassium = NutrientGroup.Nutrient(
        nutrients.potassium.name,
        "",
        input.potassium ?: 0f,
        nutrients.potassium.unit,
        nutrients.potassium.multiplyFactor
    )

    // satFat and cholesterol are filled from the locals fatSat and chol. Keep this mapping when
    // adding or renaming nutrients.
    return NutrientGroup(
        calories = calories,
        totalFat = totalFat,
        satFat = fatSat,
        cholesterol = chol,
        sodium = sodium,
        totalCarbs = totalCarbs,
        fiber = fiber,
        sugar = sugar,
        protein = protein,
        vitamins = vitamins,
        vitaminA = vitaminA,
        vitaminC = vitaminC,
        calcium = calcium,
        iron = iron,
        netCarbs = netCarbs,
        phosphorus = phosphorus,
        potassium = potassium
    )
}

/**
 * Mirrors getMacroGoals: same entry order, label choice and color pairs. The amounts and goals
 * arrive as separate non-null floats, and labels and units come straight from the Nutrients
 * catalogue. Because the inputs cannot be null, progress only falls back to 0 on a 0/0 division.
 */
fun getSUMacroGoalGroup(
    colors: AppColors,
    nutrients: Nutrients,
    caloriesValue: Float,
    caloriesGoal: Float,
    carbsValue: Float,
    carbsGoal: Float,
    proteinValue: Float,
    proteinGoal: Float,
    fiberValue: Float,
    fiberGoal: Float,
    fatValue: Float,
    fatGoal: Float
): MacroGoalGroup {
    // Unlike getMacroGoals, this takes an AppColors directly, so no brand lookup happens here.
    val macroColors = colors.localMacroColors()
    return MacroGoalGroup(
        MacroGoal(
            label = nutrients.calories.name,
            value = fmtIntValue(caloriesValue),
            goal = fmtValue(caloriesGoal),
            progress = calcProgress(caloriesValue, caloriesGoal),
            color = macroColors.macroCalories,
            background = macroColors.macroCaloriesBkg,
            unit = nutrients.calories.unit
        ),
        MacroGoal(
            label = nutrients.carbs.shortName,
            value = fmtIntValue(carbsValue),
            goal = fmtValue(carbsGoal),
            progress = calcProgress(carbsValue, carbsGoal),
            color = macroColors.macroCarbs,
            background = macroColors.macroCarbsBkg,
            unit = nutrients.carbs.unit
        ),
        MacroGoal(
            label = nutrients.protein.name,
            value = fmtIntValue(proteinValue),
            goal = fmtValue(proteinGoal),
            progress = calcProgress(proteinValue, proteinGoal),
            color = macroColors.macroProtein,
            background = macroColors.macroProteinBkg,
            unit = nutrients.protein.unit
        ),
        MacroGoal(
            label = nutrients.fiber.name,
            value = fmtIntValue(fiberValue),
            goal = fmtValue(fiberGoal),
            progress = calcProgress(fiberValue, fiberGoal),
            color = macroColors.macroFiber,
            background = macroColors.macroFiberBkg,
            unit = nutrients.fiber.unit
        ),
        MacroGoal(
            label = nutrients.fat.shortName,
            value = fmtIntValue(fatValue),
            goal = fmtValue(fatGoal),
            progress = calcProgress(fatValue, fatGoal),
            color = macroColors.macroFat,
            background = macroColors.macroFatBkg,
            unit = nutrients.fat.unit
        )
    )
}

/**
 * Builds a single water entry outside the macro group. The current amount is formatted with
 * fmtValue rather than fmtIntValue, so it is not forced to a whole number the way the macro values
 * are.
 */
fun getSUWaterMacroGoal(
    nutrients: Nutrients,
    colors: AppColors,
    waterValue: Float,
    waterGoal: Float
): MacroGoal {
    val macroColors = colors.localMacroColors()
    return MacroGoal(
        label = nutrients.water.name,
        value = fmtValue(waterValue),
        goal = fmtValue(waterGoal),
        progress = calcProgress(waterValue, waterGoal),
        color = macroColors.macroWater,
        background = macroColors.macroWaterBkg,
        unit = nutrients.water.unit
    )
}

/**
 * Estimates energy from three text inputs, such as form fields. With carbs "10", fat "5" and
 * protein "20", the result is 20*4 + 10*4 + 5*9 = 165, formatted through fmtIntValue.
 */
fun calcCalories(carbsAmount: String, fatAmount: String, proteinAmount: String): String {
    // Blank or non-numeric text counts as zero grams, so a partly filled form still yields a total
    // instead of failing.
    val carbs = carbsAmount.toFloatOrNull() ?: 0f
    val fat = fatAmount.toFloatOrNull() ?: 0f
    val protein = proteinAmount.toFloatOrNull() ?: 0f

    // 4 kcal per gram of protein and carbs, 9 kcal per gram of fat
    return fmtIntValue(protein * 4f + carbs * 4f + fat * 9f)
}
