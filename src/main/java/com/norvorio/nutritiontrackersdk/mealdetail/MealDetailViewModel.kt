/*
 * Loads one logged meal for the configured date and publishes it, with macro goals, as observable
 * detail data. It also deletes consumed foods or recipes from that meal. Callers set mealIdent
 * before calling loadMeal, and set consumedToDelete before calling deleteConsumed. loadMeal keeps
 * its MealLogData argument so that a successful deletion can reload the same meal from it. Each
 * repository flow is collected and handed to processResponse, whose success block drives the next
 * step.
 */
package com.norvorio.nutritiontrackersdk.mealdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.MealDetailData
import com.norvorio.nutritiontrackersdk.data.model.local.MealLogData
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository
import com.norvorio.nutritiontrackersdk.util.getMacroGoals
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class MealDetailViewModel @Inject constructor(
    private val basketRepository: BasketRepository,
    private val recipeRepository: RecipeRepository,
    val sdkConfig: SdkConfiguration
) : BaseViewModel() {

    var mealLogData: MealLogData? = null

    var mealIdent: String? = null

    var consumedToDelete: FinderResult.Consumed? = null

    private val _mealDetailData = MutableLiveData<MealDetailData>()
    val mealDetailData: LiveData<MealDetailData>
        get() = _mealDetailData

    fun loadMeal(data: MealLogData) {
        mealLogData = data
        viewModelScope.launch {
            // The reference's name is passed on as the request label.
            val method = basketRepository::getMeal
            // Without an identifier the coroutine ends silently: no request is made, but
            // mealLogData has already been replaced.
            val ident = mealIdent ?: return@launch
            method(sdkConfig.date, ident).collect {
                // The success value is destructured, and only its first component, the meal, is
                // used.
                processResponse(it, method.name) { (meal) ->
                    prepareMealDetail(meal)
                }
            }
        }
    }

    internal fun prepareMealDetail(meal: FinderResult.Meal) {
        // If no meal log data is stored, nothing is published.
        val mealLog = mealLogData ?: return
        _mealDetailData.value = MealDetailData(
            meal,
            getMacroGoals(
                sdkConfig.brand,
                meal.nutrientGroup,
                mealLog.macroGoalValues
            )
        )
    }

    fun deleteConsumed() {
        // Only these two consumed types are deleted; a null or any other value does nothing.
        when (consumedToDelete) {
            is FinderResult.Meal.ConsumedFood -> {
                deleteConsumedFood()
            }
            is FinderResult.Meal.ConsumedRecipe -> {
                deleteConsumedRecipe()
            }
            else -> {}
        }
    }

    private fun deleteConsumedFood() {
        viewModelScope.launch {
            val method = basketRepository::deleteMealFood
            // A null target ends the coroutine before any request is made.
            method(consumedToDelete?.id ?: return@launch).collect {
                processResponse(it, method.name) {
                    // Reloading refreshes the published detail after the item is removed.
                    mealLogData?.let { mealLogData ->
                        loadMeal(mealLogData)
                    }
                }
            }
        }
    }

    private fun deleteConsumedRecipe() {
        viewModelScope.launch {
            val method = recipeRepository::deleteMealRecipe
            method(consumedToDelete?.id ?: return@launch).collect {
                processResponse(it, method.name) {
                    mealLogData?.let { mealLogData ->
                        loadMeal(mealLogData)
                    }
                }
            }
        }
    }
}
