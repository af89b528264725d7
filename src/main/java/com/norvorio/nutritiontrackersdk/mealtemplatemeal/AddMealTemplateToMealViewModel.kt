/*
 * Builds an add-food request from a meal template's foods for the configured date and the given
 * meal, sends it through the basket repository and sets isDone to true from the callback passed to
 * processResponse.
 */
package com.norvorio.nutritiontrackersdk.mealtemplatemeal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealFoodRequest
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class AddMealTemplateToMealViewModel @Inject constructor(
    private val basketRepository: BasketRepository,
    val sdkConfig: SdkConfiguration
) : BaseViewModel() {

    /**
     * Starts false and is only ever set to true in this class, so observers see at most one change
     * from this view model.
     */
    private val _isDone = MutableLiveData(false)
    val isDone: LiveData<Boolean> = _isDone

    fun addMealTemplateToMeal(mealTemplate: FinderResult.MealTemplate, mealIdent: String?) {
        // A null meal ident makes the call do nothing: no request is sent and isDone stays false.
        if (mealIdent != null) {
            viewModelScope.launch {

                // Each template food maps to one request food, with alcoholCarbsPercentage sent as
                // consumedAlcoholPercentage.
                val body = AddMealFoodRequest(
                    sdkConfig.date, mealTemplate.foodList.map { food ->
                        AddMealFoodRequest.Food(
                            consumedAmount = food.amount,
                            consumedGrams = food.grams,
                            consumedUnit = food.unit,
                            foodId = food.foodId,
                            consumedAlcoholPercentage = food.alcoholCarbsPercentage
                        )
                    }, mealIdent
                )

                // The method reference's name is passed on to the response handling
                val method = basketRepository::addMealFood
                // Each response the flow emits goes to processResponse along with the name
                // "addMealFood".
                method(body).collect { response ->
                    processResponse(response, method.name) {
                        _isDone.value = true
                    }
                }
            }
        }
    }
}
