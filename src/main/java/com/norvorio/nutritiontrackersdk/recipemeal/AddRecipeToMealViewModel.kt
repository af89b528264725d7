/*
 * Shows a recipe's detail, adds that recipe to the meal named by mealIdent for the configured
 * date, and reports completion through isDone. Callers set mealIdent, and optionally isApplied,
 * before calling addRecipeToMeal. When isApplied is true, a saveMeal call follows the add, and
 * isDone waits for it. loadRecipe and getSharedLink fetch from the recipe repository and hand
 * their results to callbacks. All network work runs in viewModelScope, so it is cancelled with the
 * ViewModel.
 */
package com.norvorio.nutritiontrackersdk.recipemeal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.MealLogData
import com.norvorio.nutritiontrackersdk.data.model.local.RecipeDetailData
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealRecipeRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.SaveMealRequest
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class AddRecipeToMealViewModel @Inject constructor(
    private val basketRepository: BasketRepository,
    private val recipeRepository: RecipeRepository,
    val sdkConfig: SdkConfiguration,
) : BaseViewModel() {
    /**
     * The read-only LiveData is the same object as the mutable one, cast so observers cannot set
     * it.
     */
    private val _recipeDetailData = MutableLiveData<RecipeDetailData>()
    val recipeDetailData = _recipeDetailData as LiveData<RecipeDetailData>

    /**
     * Starts false and is only ever set to true here, so observers see at most one completion per
     * instance.
     */
    private val _isDone = MutableLiveData<Boolean>(false)
    val isDone: LiveData<Boolean> get() = _isDone

    /**
     * Required by addRecipeToMeal; while it is null that call launches nothing.
     */
    var mealIdent: String? = null
    var preSelectedAmount: Float? = null
    /**
     * Chooses whether a successful add is followed by saving the meal.
     */
    var isApplied = false

    var selectedRecipe: FinderResult.Recipe? = null

    /**
     * Assigns value synchronously, so it must be called on the main thread.
     */
    fun prepareRecipeDetail(recipe: FinderResult.Recipe, mealLogData: MealLogData) {
        val data = RecipeDetailData(
            recipe = recipe,
            macroGoalValues = mealLogData.macroGoalValues
        )
        _recipeDetailData.value = data
    }

    /**
     * servings is sent as consumedAmount, and the date always comes from sdkConfig.
     */
    fun addRecipeToMeal(recipeId: Long, servings: Float) {
        mealIdent?.let { mealIdent ->
            viewModelScope.launch {
                // Function references are kept so their name can be passed to processResponse as a
                // label for each call.
                val method = recipeRepository::addMealRecipe
                val saveMethod = basketRepository::saveMeal
                // Carries the add result out of collect so the save step below can check it.
                var recipeAdded = false
                method(
                    AddMealRecipeRequest(
                        date = sdkConfig.date,
                        mealIdent = mealIdent,
                        recipeId = recipeId,
                        consumedAmount = servings
                    )
                ).collect { response ->
                    processResponse(response, method.name) {
                        recipeAdded = true
                        // When isApplied is true, completion is deferred to the save callback at
                        // the end of the method.
                        if (!isApplied) _isDone.value = true
                    }
                }
                // When applied, the meal is also saved after the recipe was added
                if (isApplied && recipeAdded) {
                    // The save starts only after the add flow has finished collecting, and only
                    // when the add response succeeded.
                    saveMethod(
                        sdkConfig.date,
                        mealIdent,
                        SaveMealRequest(true)
                    ).collect { response ->
                        processResponse(response, saveMethod.name) {
                            _isDone.value = true
                        }
                    }
                }
            }
        }
    }

    fun loadRecipe(
        id: Long,
        onFinishLoading: () -> Unit,
    ) {
        viewModelScope.launch {
            val method = recipeRepository::getRecipe
            method(id, false).collect { response ->
                processResponse(response, method.name) { (recipe) ->
                    selectedRecipe = recipe
                    onFinishLoading()
                }
            }
        }
    }

    fun getSharedLink(
        id: Long,
        onFinishLoading: (deepLink: String) -> Unit,
    ) {
        viewModelScope.launch {
            val method = recipeRepository::generateShareLink
            method(id).collect { response ->
                processResponse(response, method.name) { (link) ->
                    onFinishLoading(link)
                }
            }
        }
    }
}
