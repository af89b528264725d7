/*
 * Holds seven shared composable lambdas, each rendering DailyMacrosCard with one mock macro goal
 * group and one display style, so the card can be shown in fixed sample states. @JvmField exposes
 * each lambda as a plain static field on the object, with no getter.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.compose.runtime.Composable
import com.norvorio.nutritiontrackersdk.data.mock.macroGoalGroup
import com.norvorio.nutritiontrackersdk.data.mock.macroGoalGroupNoGoal
import com.norvorio.nutritiontrackersdk.data.mock.macroGoalGroupSU
import com.norvorio.nutritiontrackersdk.data.mock.macroGoalSets

internal object ComposableSingletonsDailyMacrosCard {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        DailyMacrosCard(
            macroGoals = macroGoalGroup,
            style = DailyMacrosStyle.Macros,
        )
    }

    /**
     * Same Macros style as lambda1, but with the mock group that has no goal.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        DailyMacrosCard(
            macroGoals = macroGoalGroupNoGoal,
            style = DailyMacrosStyle.Macros,
        )
    }

    /**
     * Pairs the standard goal group with the Remaining style instead of Macros.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        DailyMacrosCard(
            macroGoals = macroGoalGroup,
            style = DailyMacrosStyle.Remaining,
        )
    }

    @JvmField
    val lambda4: @Composable () -> Unit = {
        DailyMacrosCard(
            macroGoals = macroGoalGroupSU,
            style = DailyMacrosStyle.Macros,
        )
    }

    /**
     * Adds the mock goal set list, with the set whose id is 1 selected.
     */
    @JvmField
    val lambda5: @Composable () -> Unit = {
        DailyMacrosCard(
            macroGoals = macroGoalGroupSU,
            selectedMacroGoalSetId = 1,
            macroGoalSets = macroGoalSets,
            style = DailyMacrosStyle.Macros,
        )
    }

    /**
     * The only variant here that passes caloriesEnabled = true.
     */
    @JvmField
    val lambda6: @Composable () -> Unit = {
        DailyMacrosCard(
            macroGoals = macroGoalGroupSU,
            caloriesEnabled = true,
            style = DailyMacrosStyle.Macros,
        )
    }

    @JvmField
    val lambda7: @Composable () -> Unit = {
        DailyMacrosCard(
            macroGoals = macroGoalGroupSU,
            style = DailyMacrosStyle.Remaining,
        )
    }
}
