/*
 * Loads one meal for the configured date from the basket repository and exposes it as read-only
 * LiveData. Callers must set mealIdent before calling loadMeal, or the load does nothing.
 */
package com.norvorio.nutritiontrackersdk.nutritionsummary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class NutritionSummaryViewModel @Inject constructor(
    private val basketRepository: BasketRepository,
    val sdkConfig: SdkConfiguration
) : BaseViewModel() {

    private val _meal = MutableLiveData<FinderResult.Meal>()
    /**
     * The cast hands observers only the read-only type, so only this class can set the value.
     */
    val meal = _meal as LiveData<FinderResult.Meal>

    var mealIdent: String? = null

    fun loadMeal() {
        viewModelScope.launch {
            with(basketRepository::getMeal) {
                // A null identifier ends the coroutine before any repository call is made.
                val ident = mealIdent ?: return@launch
                invoke(sdkConfig.date, ident).collect {
                    // The repository function's name identifies the request in the response handling
                    processResponse(it, this@with.name) { (meal) ->
                        _meal.value = meal
                    }
                }
            }
        }
    }
}
