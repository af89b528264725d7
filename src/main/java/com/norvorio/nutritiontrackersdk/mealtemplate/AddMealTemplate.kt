/*
 * Builds the screen for creating a new meal template by connecting MealTemplateDetail's callbacks
 * to MealTemplateViewModel and, when the host passes a back stack entry, to a FoodFinderViewModel
 * scoped to that entry. Most actions first hand the typed name and notes to checkCreated or
 * checkSave, and their follow-up steps run only inside the callback those methods receive. When
 * the view model enables back handling, a back press opens a discard dialog. Confirming that
 * dialog calls deleteMealTemplate with the host's onDoneClick. Each error is shown through
 * ErrorView and then cleared, and a loading indicator is composed while loadingState is true.
 */
package com.norvorio.nutritiontrackersdk.mealtemplate

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.foodfinder.FoodFinderViewModel
import com.norvorio.nutritiontrackersdk.uicomponents.DiscardDialog
import com.norvorio.nutritiontrackersdk.uicomponents.ErrorView
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator

/**
 * AddMealTemplateScreen is responsible to add a new meal template.
 *
 * @param onAddFoodClick optional function to notify the host app that we clicked on Add Food button.
 * @param onFoodClick optional function to notify the host app that we clicked on an food item.
 * @param foodFinderBackStackEntry from host app to get the FoodFinderViewModel to reclaim the instance.
 */
@Composable
fun AddMealTemplateScreen(
    modifier: Modifier = Modifier,
    onAddFoodClick: (() -> Unit)? = null,
    onFoodClick: (() -> Unit)? = null,
    onDoneClick: (() -> Unit)? = null,
    foodFinderBackStackEntry: NavBackStackEntry?
) {
    val viewModel: MealTemplateViewModel = hiltViewModel()

    // With no back stack entry this stays null, and the forceSearch call in the done handler is
    // skipped.
    val foodFinderViewModel: FoodFinderViewModel? = foodFinderBackStackEntry?.let {
        hiltViewModel(it)
    }

    val errorMessage by viewModel.error.observeAsState()
    val loading by viewModel.loadingState.collectAsState()
    val template by viewModel.currentMealTemplate.observeAsState()

    // rememberSaveable keeps the dialog's open state across configuration changes, so it does not
    // close on rotation.
    var showConfirmDialog by rememberSaveable {
        mutableStateOf(false)
    }

    BackHandler(enabled = viewModel.backHandlingEnabled) {
        showConfirmDialog = true
    }

    // clearError is called during composition right after ErrorView, which lets the next error
    // value be observed as a new one.
    errorMessage?.let {
        ErrorView(context = LocalContext.current, msg = it.message)
        viewModel.clearError()
    }

    MealTemplateDetail(
        modifier = modifier,
        currentMealTemplate = template,
        title = stringResource(id = R.string.new_meal_btn_label),
        onAddFoodClick = { templateName, notes ->
            viewModel.checkCreated(templateName, notes) {
                viewModel.setSearchTerm("") // clear search term
                viewModel.resetDone() // the last food's add no longer closes the next food's detail
                onAddFoodClick?.invoke()
            }
        },
        onFoodDeleteRequested = {
            viewModel.foodToDelete = it
        },
        onFoodDeleteConfirmed = { templateName, notes ->
            viewModel.checkSave(templateName, notes) {
              viewModel.deleteMealTemplateFood()
            }
        },
        onFoodClick = { templateFood, templateName, notes ->
            viewModel.checkSave(templateName, notes) {
                viewModel.resetDone()
                viewModel.setSelectedTemplateFood(templateFood) // keep track of selected food for later
                onFoodClick?.invoke()
            }
        },
        onSaveClick = { templateName, notes ->
            viewModel.saveMealTemplate(templateName, notes) {
                // back handling is switched on only after saveMealTemplate calls its callback, so
                // later back presses ask to discard.
                viewModel.backHandlingEnabled = true
            }
        },
        onDoneClick = { templateName, notes ->
            viewModel.checkSave(templateName, notes) {
                // forceSearch runs before onDoneClick, so the finder's search is triggered before
                // the host navigates.
                foodFinderViewModel?.forceSearch()
                onDoneClick?.invoke()
            }
        }
    )

    if (showConfirmDialog) {
        DiscardDialog(
            titleRes = R.string.discard_alert_title,
            textRes = R.string.discard_alert_meal_template_description,
            onConfirm = {
                showConfirmDialog = false
                viewModel.deleteMealTemplate(onDoneClick)
            },
            onDismiss = {
                showConfirmDialog = false;
            }
        )
    }

    if (loading) {
        LoadingIndicator()
    }
}
