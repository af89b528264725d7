/*
 * Holds two composable lambdas as fields of a singleton object, so each is built once when the
 * object initializes and is then reused. The first draws the add-all-foods button label in the SDK
 * callout style with the theme's onPrimary colour. The second renders AddMeal from the mock meal
 * resultMeal1.
 */
package com.norvorio.nutritiontrackersdk.addmeal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.mock.resultMeal1
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

object ComposableSingletonsAddMeal {
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.add_all_foods_btn_txt),
            style = SdkTheme.typography.calloutSemibold,
            color = MaterialTheme.colors.onPrimary
        )
    }

    /**
     * Food and recipe lists come from the same mock meal, so the rendered lists always match that
     * meal.
     */
    internal val lambda2: @Composable () -> Unit = {
        AddMeal(
            meal = resultMeal1,
            foodList = resultMeal1.foodList,
            recipeList = resultMeal1.recipeList
        )
    }
}
