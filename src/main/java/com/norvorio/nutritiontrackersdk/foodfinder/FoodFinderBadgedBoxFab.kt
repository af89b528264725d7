/*
 * Builds the floating action button that opens the meal basket sheet. On each click it reads the
 * view model's meal identifier and the current basket state. If an identifier exists, it sends a
 * cart-opened tracking event. It then launches the showing of the modal bottom sheet in the given
 * coroutine scope.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class FoodFinderBadgedBoxFab(
    private val viewModel: FoodFinderViewModel,
    private val scope: CoroutineScope,
    private val basketItems: State<FinderResult.Meal?>,
    private val bottomSheetState: ModalBottomSheetState,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(boxScope: BoxScope) {
        // The sheet opens on every click, even when no event was tracked, because show() is
        // launched outside the identifier check.
        FloatingActionButton(
            onClick = {
                val mealIdent = viewModel.mealIdent
                val foodCount = basketItems.value?.foodList?.size ?: 0
                val recipeCount = basketItems.value?.recipeList?.size ?: 0
                if (mealIdent != null) {
                    // A null basket or list counts as zero. An empty basket therefore reports
                    // false, 0, false, 0, while two foods and one recipe report true, 2, true, 1.
                    // The identifier is capitalized using the current locale.
                    viewModel.trackEvent(
                        TrackingEvent.MealCartOpened(
                            TrackingEvent.MealCartOpened.Properties(
                                mealIdent.capitalize(Locale.current),
                                foodCount > 0,
                                foodCount,
                                recipeCount > 0,
                                recipeCount,
                            )
                        )
                    )
                }

                scope.launch { bottomSheetState.show() }
            },
            shape = RoundedCornerShape(8.dp),
            backgroundColor = MaterialTheme.colors.secondaryVariant,
            content = ComposableSingletonsFoodFinder.lambda1,
        )
    }
}
