package com.norvorio.nutritiontrackersdk.fooddetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.SaveMealRequest
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.data.repository.FoodRepository
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Adds a food to the meal named by mealIdent on sdkConfig.date and loads food details. isDone
 * tells the screen that saving has finished.
 */
class FoodDetailViewModel @Inject constructor(
    private val basketRepository: BasketRepository,
    private val foodRepository: FoodRepository,
    val sdkConfig: SdkConfiguration
) : BaseViewModel() {
    private val _food = MutableLiveData<FinderResult.Food>()
    val food: LiveData<FinderResult.Food> = _food
    private val _isDone: MutableLiveData<Boolean> = MutableLiveData(false)
    val isDone: LiveData<Boolean> = _isDone
    var viewAlreadyTracked = false
    var isApplied = false
    var mealIdent: String? = null

    /**
     * Returns at once because the work runs in viewModelScope, so callers should observe isDone
     * for the result.
     */
    fun saveFood(amount: Float, grams: Float?, unit: String, id: Long, alcoholPercent: Float? = null, replacedId: Long? = null) {
        viewModelScope.launch {
            // handle if there is no mealIdent
            val ident = mealIdent ?: return@launch
            // add to meal
            val data =
                AddMealFoodRequest(
                    date = sdkConfig.date,
                    foods = listOf(
                        AddMealFoodRequest.Food(
                            consumedAmount = amount,
                            consumedGrams = grams,
                            consumedUnit = unit,
                            foodId = id,
                            consumedAlcoholPercentage = alcoholPercent
                        )
                    ),
                    mealIdent = ident
                )

            // track the event
            if (alcoholPercent != null) {
                // Tracked only when an alcohol percentage is given, and before the add request is
                // sent.
                trackEvent(TrackingEvent.AlcoholSliderAdjusted(TrackingEvent.AlcoholSliderAdjusted.Properties(id, alcoholPercent)))
            }

            var added = false
            basketRepository.addMealFood(data).collect { response ->
                processResponse(response, basketRepository::addMealFood.name) {
                    added = true
                    // When isApplied is false, adding the food completes the flow, so isDone is
                    // set here. Otherwise it waits for the saveMeal call below; an edit waits for
                    // the delete below.
                    if (!isApplied && replacedId == null) {
                        _isDone.value = true
                    }
                }
            }

            // An edited food's new amount is in the meal once the add succeeded: the logged item
            // it replaces is deleted, as a moved food is.
            if (added && replacedId != null) {
                basketRepository.deleteMealFood(replacedId).collect { response ->
                    processResponse(response, basketRepository::deleteMealFood.name) {
                        if (!isApplied) _isDone.value = true
                    }
                }
            }

            // Only applied meals whose food was added get the extra saveMeal call.
            if (!isApplied || !added) {
                return@launch
            }

            // save the meal
            val saveData = SaveMealRequest(true)
            basketRepository.saveMeal(sdkConfig.date, ident, saveData).collect { response ->
                processResponse(response, basketRepository::saveMeal.name) {
                    _isDone.value = true
                }
            }
        }
    }

    fun loadFood(id: Long, onFinishLoading: () -> Unit) {
        viewModelScope.launch {
            foodRepository.getFood(id).collect { response ->
                processResponse(response, foodRepository::getFood.name) { (loadedFood) ->
                    _food.value = loadedFood
                    // Runs after _food is set, so the callback can read food.value.
                    onFinishLoading()
                }
            }
        }
    }
}
