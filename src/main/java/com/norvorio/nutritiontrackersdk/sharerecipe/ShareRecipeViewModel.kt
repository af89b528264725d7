/*
 * Backs a shared-recipe screen. loadRecipe first fetches the meal log for sdkConfig.date, then
 * fetches the recipe by id and publishes both together as RecipeDetailData. saveRecipe reads the
 * id from that published value, so it has no effect until loadRecipe has produced one. Saving
 * records a SharedRecipeAccepted tracking event before sending the request, and sets isDone to
 * true from the success callback. Every repository flow goes through processResponse along with
 * the repository method's name.
 */
package com.norvorio.nutritiontrackersdk.sharerecipe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.MealLogData
import com.norvorio.nutritiontrackersdk.data.model.local.RecipeDetailData
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import com.norvorio.nutritiontrackersdk.data.model.remote.SaveSharedRecipeRequest
import com.norvorio.nutritiontrackersdk.data.repository.MealLogRepository
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class ShareRecipeViewModel @Inject constructor(
    private val mealLogRepository: MealLogRepository,
    private val recipeRepository: RecipeRepository,
    val sdkConfig: SdkConfiguration
) : BaseViewModel() {

    /**
     * Starts false, and this class sets it true only after saveSharedRecipe reports success.
     */
    private val _isDone = MutableLiveData(false)
    val isDone: LiveData<Boolean> = _isDone

    private val _recipeDetailData = MutableLiveData<RecipeDetailData>()
    val recipeDetailData: LiveData<RecipeDetailData> = _recipeDetailData

    private fun prepareRecipeDetail(
        recipe: FinderResult.Recipe,
        mealLogData: MealLogData
    ) {
        // Pairs the recipe with the day's macro goals from the meal log.
        _recipeDetailData.value =
            RecipeDetailData(recipe, mealLogData.macroGoalValues)
    }

    private fun loadDay(onSuccess: (mealLogData: MealLogData) -> Unit) {
        viewModelScope.launch {
            // The method reference is kept so that its name ("requestMealLog") can be passed to
            // processResponse.
            val method = mealLogRepository::requestMealLog
            method(sdkConfig.date).collect { result ->
                processResponse(result, method.name, onSuccess = { (data) -> onSuccess(data) })
            }
        }
    }

    fun loadRecipe(id: Long) {
        // The recipe request is launched only inside the meal-log success callback, so mealLogData
        // is in hand when the detail is built.
        loadDay { mealLogData ->
            viewModelScope.launch {
                val method = recipeRepository::getRecipe
                method(id, true).collect { result ->
                    processResponse(result, method.name, onSuccess = { (recipe) ->
                        prepareRecipeDetail(
                            recipe,
                            mealLogData
                        )
                    })
                }
            }
        }
    }

    fun saveRecipe() {
        // If the detail, the recipe or its id is null, nothing is tracked or sent.
        recipeDetailData.value?.recipe?.id?.let { id ->
            val request = SaveSharedRecipeRequest(sharedRecipeId = id)
            viewModelScope.launch {
                trackEvent(
                    TrackingEvent.SharedRecipeAccepted(
                        TrackingEvent.SharedRecipeAccepted.Properties(
                            recipeName = recipeDetailData.value?.recipe?.name.orEmpty()
                        )
                    )
                )
                val method = recipeRepository::saveSharedRecipe
                method(request).collect {
                    // isDone is set only through this success callback.
                    processResponse(it, method.name, onSuccess = { _isDone.value = true })
                }
            }
        }
    }
}
