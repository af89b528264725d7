/*
 * Displays the nutrition summary of one meal, chosen on the meal log screen.
 * NutritionSummaryScreen reads the selected meal ident from the shared meal log view model and
 * hands it to its own view model. It then starts a load and observes the meal, error and loading
 * state. Once a meal is present, NutritionSummary draws its header row and nutrient table in a
 * scrollable column.
 */
package com.norvorio.nutritiontrackersdk.nutritionsummary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.meallog.MealLogViewModel
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.uicomponents.ItemRow
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator
import com.norvorio.nutritiontrackersdk.uicomponents.NutritionTable

@Composable
fun NutritionSummary(modifier: Modifier = Modifier, meal: FinderResult.Meal) {
    val nutrientGroup = meal.nutrientGroup
    val consumedList = meal.consumedList
    Surface {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The padding comes before verticalScroll in the chain, so the margins stay fixed
            // outside the scrolling area.
            Column(
                Modifier
                    .padding(horizontal = 16.dp, vertical = 26.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title capitalizes the meal ident for the current locale; for example "lunch"
                // becomes "Lunch".
                ItemRow(
                    title = meal.mealIdent.capitalize(Locale.current),
                    titleStyle = SdkTheme.typography.title,
                    subTitle = consumedList,
                    imgUrl = meal.icon,
                    subTitleStyle = SdkTheme.typography.waterBtnUnit
                )
                NutritionTable(modifier = Modifier.padding(top = 24.dp), nutrients = nutrientGroup)
            }

        }
    }
}

@Composable
fun NutritionSummaryScreen(
    modifier: Modifier = Modifier,
    mealLogBackStackEntry: NavBackStackEntry,
){
    // The meal log view model is shared with the meal log screen through its back stack entry
    val mealLogViewModel = hiltViewModel<MealLogViewModel>(mealLogBackStackEntry)
    val nutritionSummaryViewModel = hiltViewModel<NutritionSummaryViewModel>()

    // This runs on every recomposition, before the LaunchedEffect body. So loadMeal always sees
    // the ident currently selected in the meal log.
    nutritionSummaryViewModel.mealIdent = mealLogViewModel.selectedMealIdent
    val meal by nutritionSummaryViewModel.meal.observeAsState()
    val error by nutritionSummaryViewModel.error.observeAsState()
    val loadingState by nutritionSummaryViewModel.loadingState.collectAsState()
    // clearError is called right after ErrorView in the same composition pass.
    if (error != null) {
        ErrorView(LocalContext.current, error!!.message)
        nutritionSummaryViewModel.clearError()
    }
    // The Unit key makes loadMeal run once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        nutritionSummaryViewModel.loadMeal()
    }

    // The meal is null until the load delivers it, and until then no summary is drawn.
    if(meal != null) {
        NutritionSummary(modifier = modifier, meal = meal!!)
    }

    // The indicator is composed independently of the meal, so both can appear together.
    if(loadingState){
        LoadingIndicator()
    }
}


@Preview
@Composable
fun NutritionSummaryPreview(){
    SdkTheme(false) {

    }
}
