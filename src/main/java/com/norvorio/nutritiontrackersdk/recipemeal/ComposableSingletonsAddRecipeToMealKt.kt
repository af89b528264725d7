/*
 * Holds reusable composable lambdas for the add-recipe-to-meal screen. Two draw the serving macro
 * goals header text, and one draws the accept label inside a RowScope. Two build AddRecipeToMeal
 * from the fixed sample recipe and macro goal values. The last two wrap those in a Surface.
 */
package com.norvorio.nutritiontrackersdk.recipemeal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.mock.macroGoalValuesMock
import com.norvorio.nutritiontrackersdk.data.mock.resultRecipe1
import com.norvorio.nutritiontrackersdk.data.model.local.RecipeDetailData
import com.norvorio.nutritiontrackersdk.theme.SdkTheme

object ComposableSingletonsAddRecipeToMealKt {
  /**
   * lambda_2 below has the same body, so a change to this header text must be made in both to keep
   * them alike.
   */
  internal val lambda_1: @Composable () -> Unit = {
    Text(
      text = stringResource(id = R.string.serving_macro_goals_header),
      modifier = Modifier.padding(vertical = 8.dp),
      color = SdkTheme.colors.contentText,
      style = SdkTheme.typography.foodDetail
    )
  }

  internal val lambda_2: @Composable () -> Unit = {
    Text(
      text = stringResource(id = R.string.serving_macro_goals_header),
      modifier = Modifier.padding(vertical = 8.dp),
      color = SdkTheme.colors.contentText,
      style = SdkTheme.typography.foodDetail
    )
  }

  /**
   * The RowScope receiver lets this fill a slot that takes row content, and onPrimary is the
   * Material colour for content drawn on the primary colour.
   */
  internal val lambda_3: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.accept_btn_txt),
      color = MaterialTheme.colors.onPrimary,
      style = SdkTheme.typography.calloutSemibold
    )
  }

  internal val lambda_4: @Composable () -> Unit = {
    AddRecipeToMeal(
      data = RecipeDetailData(
        recipe = resultRecipe1,
        macroGoalValues = macroGoalValuesMock
      ),
    )
  }

  /**
   * Surface takes its background and content colour from the theme and draws lambda_4 on top of
   * them.
   */
  internal val lambda_5: @Composable () -> Unit = {
    Surface(
      content = lambda_4
    )
  }

  /**
   * This is the same setup as lambda_4 with only isShared set to true, leaving every other
   * AddRecipeToMeal parameter at its default.
   */
  internal val lambda_6: @Composable () -> Unit = {
    AddRecipeToMeal(
      data = RecipeDetailData(
        recipe = resultRecipe1,
        macroGoalValues = macroGoalValuesMock
      ),
      isShared = true,
    )
  }

  internal val lambda_7: @Composable () -> Unit = {
    Surface(
      content = lambda_6
    )
  }
}
