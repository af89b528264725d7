/*
 * Shows the saved-meals list inside the food finder flow and returns to the previous screen once a
 * meal has been saved. It gets FoodFinderViewModel from the food finder back stack entry, so it
 * shares model state with the other screens under that entry. Nothing renders until the saved-meal
 * flag has a value. A false value shows the top bar and a FinderTab in MyMeals mode, and a true
 * value resets the flag and leaves. Every exit sets the model's tab to MealTemplates before
 * calling upPress.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.data.repository.TabType
import com.norvorio.nutritiontrackersdk.theme.SdkTheme
import com.norvorio.nutritiontrackersdk.uicomponents.LoadingIndicator

@Composable
internal fun MyMealsScreen(
    upPress: () -> Unit,
    onRowClick: () -> Unit,
    foodFinderBackStackEntry: NavBackStackEntry,
    mealLogBackStackEntry: NavBackStackEntry
) {
    // Scoping to foodFinderBackStackEntry returns the model instance owned by that entry rather
    // than one tied to this destination.
    val model: FoodFinderViewModel =
        hiltViewModel<FoodFinderViewModel>(foodFinderBackStackEntry)

    val isLoading by model.loadingState.collectAsState()
    // observeAsState on LiveData gives a nullable value, so null is possible here before the
    // LiveData has a value.
    val isSearching by model.isSearching.observeAsState()
    // Null, true and false each lead to a different branch below.
    var doneSavingMyMeal = model.doneSavingMyMeal.observeAsState()

    // Setting the tab before navigating lets the previous screen come back on MealTemplates rather
    // than on MyMeals.
    val onBackPressed: () -> Unit = {
        model.tab = TabType.MealTemplates
        upPress()
    }

    // System back runs the same lambda as the top bar's back icon, so both exits update the tab
    // the same way.
    BackHandler(onBack = onBackPressed)

    Surface {
        // While the flag is still null, the Surface stays empty.
        doneSavingMyMeal.value?.let { saved ->
            if (saved) {
                LoadingIndicator()
                // Clearing the flag before leaving keeps it from reading true again and
                // immediately sending the user back if this screen is shown later.
                model.setDoneSavingMyMeal(false)
                onBackPressed.invoke()
            } else {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        TopAppBar(
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .statusBarsPadding(),
                            backgroundColor = Color.Transparent,
                            contentColor = MaterialTheme.colors.onBackground,
                            elevation = 0.dp,
                            content = {
                                IconButton(onClick = onBackPressed) {
                                    Icon(
                                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_arrow_back_24),
                                        contentDescription = "back",
                                        tint = MaterialTheme.colors.onBackground
                                    )
                                }
                                Text(
                                    modifier = Modifier.fillMaxWidth(0.85f),
                                    text = stringResource(R.string.my_meals),
                                    overflow = TextOverflow.Ellipsis,
                                    textAlign = TextAlign.Center,
                                    color = MaterialTheme.colors.onBackground,
                                    style = SdkTheme.typography.title
                                )
                            }
                        )

                        // A null isSearching counts as not searching because of the == true check.
                        // The row click drops both callback arguments and only calls onRowClick.
                        FinderTab(
                            tabType = TabType.MyMeals,
                            viewModel = model,
                            mealLogBackStackEntry = mealLogBackStackEntry,
                            recordSearchSpeed = model.recordSearchSpeed,
                            isLoading = isSearching == true,
                            onRowClick = { _, _ -> onRowClick.invoke() }
                        )
                    }
                }
                // This follows the Box inside the Surface, so while loadingState is true the
                // indicator is drawn over the list.
                if (isLoading) {
                    LoadingIndicator()
                }
            }
        }
    }
}
