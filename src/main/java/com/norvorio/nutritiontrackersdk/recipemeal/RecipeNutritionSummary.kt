/*
 * Shows a read-only nutrition summary for one recipe. The screen entry point gets the
 * MealLogViewModel scoped to the meal log back stack entry and observes its selected recipe.
 * Nothing is drawn until that recipe is non-null; after that, the stateless content composable
 * lays out a header row, a servings row and a nutrient table in a padded, scrolling column.
 */
package com.norvorio.nutritiontrackersdk.recipemeal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.ItemRow
import com.norvorio.nutritiontrackersdk.uicomponents.NutritionTable
import com.norvorio.nutritiontrackersdk.uicomponents.TemplateServingsRow

@Composable
fun RecipeNutritionSummaryScreen(
    modifier: Modifier = Modifier,
    mealLogBackStackEntry: NavBackStackEntry
) {
    // Passing the meal log back stack entry as the owner returns the ViewModel instance held by
    // that entry, so a recipe selected there can be read here.
    val model = hiltViewModel<MealLogViewModel>(mealLogBackStackEntry)
    val recipe by model.selectedRecipe.observeAsState()
    // While the LiveData holds null, nothing is emitted; each new value triggers recomposition
    // with the new recipe.
    recipe?.also { safeRecipe ->
        RecipeNutritionSummary(modifier, safeRecipe)
    }
}

@Composable
fun RecipeNutritionSummary(
    modifier: Modifier = Modifier,
    recipe: FinderResult.Recipe,
) {
    val nutrients = recipe.nutrientGroup
    Surface {
        Box(modifier.fillMaxSize()) {
            // The scroll modifier sits on the Column so the full nutrient table stays reachable
            // when it is taller than the screen.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 26.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                ItemRow(
                    title = recipe.name,
                    subTitle = recipe.nutrientServingLabel,
                    imgUrl = recipe.imgUrl,
                )
                TemplateServingsRow(totalServings = recipe.servings)
                NutritionTable(modifier = Modifier.padding(top = 16.dp), nutrients = nutrients, showAllNutrients = true)
            }
        }
    }
}

@Preview
@Composable
fun RecipeNutritionSummaryPreview() {
    SdkTheme {
        // The modifier is left at its default, so the preview renders the mock recipe at full
        // size.
        RecipeNutritionSummary(
            recipe = com.norvorio.nutritiontrackersdk.data.mock.resultRecipe1,
        )
    }
}
