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
 * The proportion is a literal and is not derived from value or goal, so changing either of those
 * leaves it as it is.
 */
val macroGoalCalories = MacroGoal(
    id = "Calories",
    value = "200",
    goal = "1589",
    proportion = 0.2f,
    solidColor = brandSolidSiena,
    transparentColor = brandTransparencySiena,
    unit = ""
)
val macroGoalCarbs = MacroGoal(
    id = "Carbs",
    value = "34",
    goal = "102",
    proportion = 0.33f,
    solidColor = brandSolidBluish,
    transparentColor = brandTransparencyBluish,
    unit = "g"
)
val macroGoalProtein = MacroGoal(
    id = "Protein",
    value = "50",
    goal = "102",
    proportion = 0.49f,
    solidColor = brandButtercupDark,
    transparentColor = brandButtercupDarkTransparency,
    unit = "g"
)
val macroGoalFiber = MacroGoal(
    id = "Fiber",
    value = "144",
    goal = "567",
    proportion = 0.253f,
    solidColor = brandGreenFlashLight,
    transparentColor = brandGreenFlashLightTransparency,
    unit = "g"
)
val macroGoalFat = MacroGoal(
    id = "Fat",
    value = "8",
    goal = "34",
    proportion = 0.235f,
    solidColor = brandFiestaLight,
    transparentColor = brandFiestaLightTransparency,
    unit = "g"
)

/**
 * The two water mocks share the id "WATER" and the same numbers and differ only in their colors.
 */
val macroGoalWater = MacroGoal(
    id = "WATER",
    value = "12",
    goal = "24",
    proportion = 0.5f,
    solidColor = brandSolidBluish,
    transparentColor = brandTransparencyBluish,
    unit = "oz"
)
val macroGoalWaterAlternative = MacroGoal(
    id = "WATER",
    value = "12",
    goal = "24",
    proportion = 0.5f,
    solidColor = primaryJadeLight,
    transparentColor = neutralGray3,
    unit = "oz"
)
/**
 * Goals are parsed from the String goal fields, so each must stay numeric or toFloat throws
 * NumberFormatException when this value is first read. Water is fixed at 0f and is not taken from
 * macroGoalWater.
 */
val macroGoalValuesMock =
    MealLogData.MacroGoalValues(
        calorieValue = macroGoalCalories.goal.toFloat(),
        carbValue = macroGoalCarbs.goal.toFloat(),
        fatValue = macroGoalFat.goal.toFloat(),
        fiberValue = macroGoalFiber.goal.toFloat(),
        proteinValue = macroGoalProtein.goal.toFloat(),
        waterValue = 0f
    )
/**
 * The Ints are positional and follow MacroGoalSet's constructor order. Only the second set has the
 * final flag set to true.
 */
val macroGoalSets = listOf(
    MacroGoalSet(1, "Macro Set 1", 110, 1330, 220, 55, 33, 88, false),
    MacroGoalSet(2, "Macro Set 2", 100, 1300, 200, 50, 30, 80, true)
)
