/*
 * Shows a meal template's nutrition summary in Compose: a scrolling column holds the template name
 * with its serving label, a servings row fixed at one serving, and a nutrient table with every
 * nutrient shown. A screen wrapper gets the MealLogViewModel scoped to the meal log back-stack
 * entry and observes its selected template. It draws the summary only when a template is present,
 * and a preview draws it with mock data.
 */
package com.norvorio.nutritiontrackersdk.mealtemplatemeal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.ItemRow
import com.norvorio.nutritiontrackersdk.uicomponents.NutritionTable
import com.norvorio.nutritiontrackersdk.uicomponents.TemplateServingsRow

@Composable
fun MealTemplateNutritionSummary(
    modifier: Modifier = Modifier,
    mealTemplate: FinderResult.MealTemplate,
) {
    val nutrientGroup = mealTemplate.nutrientGroup

    Surface {
        // The caller's modifier goes on this full-size Box, so callers size the whole summary
        // while the inner Column keeps its own padding.
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Padding comes before verticalScroll in the chain, so the 16/26 dp margins stay fixed
            // and only the content inside them scrolls.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 26.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Name
                ItemRow(
                    title = mealTemplate.name,
                    subTitle = mealTemplate.nutrientServingLabel,
                )

                // Servings
                TemplateServingsRow(
                    totalServings = 1,
                )

                // Table consisting of nutrients definitions related to this template
                NutritionTable(
                    modifier = Modifier.padding(top = 16.dp),
                    nutrients = nutrientGroup,
                    showAllNutrients = true,
                )
            }
        }
    }
}

/**
 * View: Uses the meal log NavBackStackEntry as the owner of its shared MealLogViewModel instance.
 */
@Composable
fun MealTemplateNutritionSummaryScreen(
    modifier: Modifier = Modifier,
    mealLogBackStackEntry: NavBackStackEntry,
) {
    // Keying the ViewModel to the meal log entry gives this screen the same instance that other
    // destinations under that entry use, so a template selected there is visible here.
    val model: MealLogViewModel = hiltViewModel(mealLogBackStackEntry)
    val selectedMealTemplate by model.selectedMealTemplate.observeAsState()
    // observeAsState yields null until the LiveData emits, so nothing is drawn until then; this
    // check is what makes the `!!` below hold.
    if (selectedMealTemplate != null) {
        MealTemplateNutritionSummary(
            mealTemplate = selectedMealTemplate!!,
            modifier = modifier,
        )
    }
}

@Preview
@Composable
fun MealTemplateNutritionSummaryPreview() {
    SdkTheme {
        MealTemplateNutritionSummary(
            mealTemplate = com.norvorio.nutritiontrackersdk.data.mock.resultMealTemplate1,
        )
    }
}
