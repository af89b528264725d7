/*
 * Shows one food's detail inside a template editor by pairing the passed TemplateViewModel, which
 * holds the pending selection, errors, done flag and add action, with a
 * TemplateFoodDetailViewModel that loads the food. On each recomposition, a pending template entry
 * or food id starts a load and is then cleared. The loaded food goes to FoodDetail, whose add
 * action returns to the template model. Errors from either model are shown and cleared, and a
 * loading indicator appears while either model is busy.
 */
package com.norvorio.nutritiontrackersdk.fooddetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator
import com.norvorio.nutritiontrackersdk.viewmodel.TemplateViewModel

@Composable
fun TemplateFodDetailScreen(
    modifier: Modifier = Modifier,
    isEditMode: Boolean,
    templateViewModel: TemplateViewModel,
    onDoneSaving: (() -> Unit)? = null,
    onEditCustomFoodClick: ((Long) -> Unit)? = null
) {
    // Obtained through Hilt rather than passed in, this model owns the loaded food and its own
    // error and loading state.
    val foodDetailViewModel = hiltViewModel<TemplateFoodDetailViewModel>()

    val selectedFoodId = templateViewModel
        .selectedFoodId
        .observeAsState()
        .value

    val selectedTemplateFood = templateViewModel
        .selectedTemplateFood
        .observeAsState()
        .value

    val error = templateViewModel
        .error
        .observeAsState()
        .value

    val isDone = templateViewModel
        .isDone
        .observeAsState()
        .value

    val food = foodDetailViewModel.food.observeAsState().value
    val foodError = foodDetailViewModel.error.observeAsState().value
    val isLoadingFinder by foodDetailViewModel.loadingState.collectAsState()
    val isLoadingTemp by templateViewModel.loadingState.collectAsState()

    // For example, finder false and template true gives true, which both shows the indicator and
    // holds back new loads below.
    val isLoading = isLoadingFinder or isLoadingTemp

    // Both start null so FoodDetail falls back to amount 1 and the first serving's unit until a
    // template entry's load finishes and fills them.
    val preSelectedAmount = remember {
        mutableStateOf<Float?>(null)
    }
    val preSelectedUnit = remember {
        mutableStateOf<String?>(null)
    }

    // Shown during composition, then cleared in the model, so a later recomposition reads null
    // unless a new error arrives.
    if(error != null) {
        ErrorView(
            LocalContext.current,
            error.message
        )
        templateViewModel.clearError()
    }

    if(foodError != null) {
        ErrorView(
            LocalContext.current,
            foodError.message
        )
        foodDetailViewModel.clearError()
    }

    // Keyed on isDone, so the callback runs when the flag changes to true, not on every
    // recomposition.
    LaunchedEffect(isDone) {
        if(isDone == true && onDoneSaving != null) {
            onDoneSaving.invoke()
        }
    }

    // Loads run from composition, so the selection is cleared as the load starts to stop repeat
    // loads, also of a load that fails; the loading guard avoids starting another while either
    // model is busy.
    if(selectedTemplateFood != null && !isLoading) {
        templateViewModel.setSelectedTemplateFood(null)
        foodDetailViewModel.loadFood(
            selectedTemplateFood.foodId,
            onFinishLoading = {
                preSelectedUnit.value = selectedTemplateFood.unit
                preSelectedAmount.value = selectedTemplateFood.amount
            }
        )
    }

    // A bare food id loads without setting amount or unit, so any earlier preselection is kept.
    if(selectedFoodId != null && !isLoading) {
        templateViewModel.setSelectedFoodId(null)
        foodDetailViewModel.loadFood(
            selectedFoodId,
            onFinishLoading = {}
        )
    }

    // Nothing is drawn here until a food has loaded.
    food?.let {
        FoodDetail(
            modifier = modifier,
            food = it,
            isEditMode = isEditMode,
            onAddClick = { amount, grams, unit, alcoholPercent ->
                templateViewModel.addFood(
                    amount = amount,
                    grams = grams,
                    unit = unit,
                    alcoholPercent = alcoholPercent,
                    id = it.id,
                )
            },
            preSelectedAmount = preSelectedAmount.value ?: 1f,
            preSelectedUnit = preSelectedUnit.value ?: it.servings[0].unit,
            onEditCustomFoodClick = {
                onEditCustomFoodClick?.invoke(it)
                templateViewModel.setSelectedFoodId(it)
            }
        )
    }

    // Shown alongside any loaded food rather than replacing it.
    if(isLoading) {
        LoadingIndicator()
    }
}
