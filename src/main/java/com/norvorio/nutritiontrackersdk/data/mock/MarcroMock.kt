/*
 * Defines sample MacroGoal values for calories, four macros and water. Each pairs display strings
 * for value and goal with a progress fraction and a foreground and background theme color.
 * MealMock groups and recolors these goals, and macroGoalValuesMock parses their goal strings into
 * floats, so those strings must stay numeric. macroGoalSets holds two MacroGoalSet entries built
 * from positional arguments.
 */
package com.norvorio.nutritiontrackersdk.data.mock

import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.norvorio.nutritiontrackersdk.data.model.local.MealLogData
import com.norvorio.nutritiontrackersdk.theme.brandButtercupDark
import com.norvorio.nutritiontrackersdk.theme.brandButtercupDarkTransparency
import com.norvorio.nutritiontrackersdk.theme.brandFiestaLight
import com.norvorio.nutritiontrackersdk.theme.brandFiestaLightTransparency
import com.norvorio.nutritiontrackersdk.theme.brandGreenFlashLight
import com.norvorio.nutritiontrackersdk.theme.brandGreenFlashLightTransparency
import com.norvorio.nutritiontrackersdk.theme.brandSolidBluish
import com.norvorio.nutritiontrackersdk.theme.brandSolidSiena
import com.norvorio.nutritiontrackersdk.theme.brandTransparencyBluish
import com.norvorio.nutritiontrackersdk.theme.brandTransparencySiena
import com.norvorio.nutritiontrackersdk.theme.neutralGray3
import com.norvorio.nutritiontrackersdk.theme.primaryJadeLight

/**
 * value and goal are strings; goal is also parsed by macroGoalValuesMock below, and MealMock's
 * copies reuse this value and progress unchanged.
 */
val macroGoalCalories = MacroGoal(
    label = "Calories",
    value = "200",
    goal = "1589",
    progress = 0.2f,
    color = brandSolidSiena,
    background = brandTransparencySiena,
    unit = ""
)
/**
 * Here progress follows value over goal: 34 / 102 ≈ 0.333, stored as 0.33. In the same way,
 * protein gives 50 / 102 ≈ 0.49 and fat gives 8 / 34 ≈ 0.235.
 */
val macroGoalCarbs = MacroGoal(
    label = "Carbs",
    value = "34",
    goal = "102",
    progress = 0.33f,
    color = brandSolidBluish,
    background = brandTransparencyBluish,
    unit = "g"
)
val macroGoalProtein = MacroGoal(
    label = "Protein",
    value = "50",
    goal = "102",
    progress = 0.49f,
    color = brandButtercupDark,
    background = brandButtercupDarkTransparency,
    unit = "g"
)
val macroGoalFiber = MacroGoal(
    label = "Fiber",
    value = "144",
    goal = "567",
    progress = 0.253f,
    color = brandGreenFlashLight,
    background = brandGreenFlashLightTransparency,
    unit = "g"
)
val macroGoalFat = MacroGoal(
    label = "Fat",
    value = "8",
    goal = "34",
    progress = 0.235f,
    color = brandFiestaLight,
    background = brandFiestaLightTransparency,
    unit = "g"
)

val macroGoalWater = MacroGoal(
    label = "WATER",
    value = "12",
    goal = "24",
    progress = 0.5f,
    color = brandSolidBluish,
    background = brandTransparencyBluish,
    unit = "oz"
)
/**
 * Same figures as macroGoalWater; only color and background change, to primaryJadeLight and
 * neutralGray3.
 */
val macroGoalWaterAlternative = MacroGoal(
    label = "WATER",
    value = "12",
    goal = "24",
    progress = 0.5f,
    color = primaryJadeLight,
    background = neutralGray3,
    unit = "oz"
)
/**
 * toFloat runs when this file's values are first loaded, so a non-numeric goal string would throw
 * NumberFormatException at that point; "1589" becomes 1589f. waterGoal is fixed at 0f and is not
 * read from macroGoalWater.
 */
val macroGoalValuesMock =
    MealLogData.MacroGoalValues(
        caloriesGoal = macroGoalCalories.goal.toFloat(),
        carbsGoal = macroGoalCarbs.goal.toFloat(),
        fatGoal = macroGoalFat.goal.toFloat(),
        fiberGoal = macroGoalFiber.goal.toFloat(),
        proteinGoal = macroGoalProtein.goal.toFloat(),
        waterGoal = 0f
    )
/**
 * The two sets differ in every number and in the final flag, which is true only for the second
 * set.
 */
val macroGoalSets = listOf(
    MacroGoalSet(1, "Macro Set 1", 110, 1330, 220, 55, 33, 88, false),
    MacroGoalSet(2, "Macro Set 2", 100, 1300, 200, 50, 30, 80, true)
)
