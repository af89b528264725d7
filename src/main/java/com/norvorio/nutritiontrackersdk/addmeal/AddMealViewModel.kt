/*
 * Keeps an editable list of the foods and recipes consumed in one meal and saves them through the
 * basket and recipe repositories. load fills the two LiveData lists from a meal, and
 * updatedConsumed replaces the amount of one entry, matched by id. addConsumedListToMeal then
 * sends one request per recipe and one batched request for all foods in parallel, toggling
 * isSaving and finally setting isDone. mealIdent must be set before saving, or every request is
 * skipped.
 */
package com.norvorio.nutritiontrackersdk.addmeal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealRecipeRequest
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

internal class AddMealViewModel @Inject constructor(
    private val basketRepository: BasketRepository,
    private val recipeRepository: RecipeRepository,
    val sdkConfig: SdkConfiguration,
) : BaseViewModel() {

    /**
     * When this is null, addRecipe and addFoods return without sending anything, yet
     * addConsumedListToMeal still sets isDone to true.
     */
    var mealIdent: String? = null

    private val _foodList = MutableLiveData<List<FinderResult.Meal.ConsumedFood>>()
    val foodList: LiveData<List<FinderResult.Meal.ConsumedFood>> get() = _foodList

    private val _recipeList = MutableLiveData<List<FinderResult.Meal.ConsumedRecipe>>()
    val recipeList: LiveData<List<FinderResult.Meal.ConsumedRecipe>> get() = _recipeList

    private val _isSaving = MutableLiveData(false)
    val isSaving: LiveData<Boolean> get() = _isSaving

    private val _isDone = MutableLiveData(false)
    val isDone: LiveData<Boolean> get() = _isDone

    /**
     * A null meal leaves both lists as they were, so observers keep any earlier values.
     */
    fun load(meal: FinderResult.Meal?) {
        viewModelScope.launch {
            meal?.let {
                _foodList.value = it.foodList
                _recipeList.value = it.recipeList
            }
        }
    }

    fun addConsumedListToMeal() {
        viewModelScope.launch {
            _isSaving.value = true

            // Each recipe gets its own async task and all foods share a single one, so 2 recipes
            // and 3 foods give 3 tasks.
            val tasks = mutableListOf<Deferred<Unit>>()

            // Add recipes first
            recipeList.value?.forEach { recipe ->
                tasks.add(async { addRecipe(recipe.recipeId, recipe.amount) })
            }

            // Add foods
            if (!foodList.value.isNullOrEmpty()) {
                // The non-empty check above makes the !! hold at this point, because the value is
                // read again on the same main-thread coroutine.
                val foods = foodList.value!!.map {
                    AddMealFoodRequest.Food(
                        it.amount,
                        it.grams,
                        it.unit,
                        it.foodId,
                        it.alcoholCarbsPercentage
                    )
                }

                tasks.add(async { addFoods(foods) })
            }

            // Suspends until every request task has finished, so isDone only turns true after all
            // collections complete.
            tasks.awaitAll()

            _isSaving.value = false
            _isDone.value = true
        }
    }

    private suspend fun addRecipe(recipeId: Long, amount: Float) {
        // Reading mealIdent again for the request relies on it not being cleared between this
        // check and the call.
        mealIdent ?: return
        recipeRepository.addMealRecipe(
            AddMealRecipeRequest(
                sdkConfig.date,
                mealIdent!!,
                recipeId,
                amount,
            )
        ).collect {
            // Each emitted response goes to processResponse with an empty block, so this method
            // changes no state of its own from the results.
            processResponse(it, "addMealRecipe") { }
        }
    }

    private suspend fun addFoods(foods: List<AddMealFoodRequest.Food>) {
        mealIdent ?: return
        basketRepository.addMealFood(
            AddMealFoodRequest(
                sdkConfig.date,
                foods,
                mealIdent!!,
            )
        )
            .collect {
                processResponse(it, "addMealFood") { }
            }

    }

    /**
     * Dispatches on the runtime subtype; any other Consumed type falls through and nothing
     * changes.
     */
    fun updatedConsumed(consumed: FinderResult.Consumed, newValue: Float) {
        when (consumed) {

            is FinderResult.Meal.ConsumedFood -> {
                updateConsumedFood(consumed, newValue)
            }

            is FinderResult.Meal.ConsumedRecipe -> {
                updateConsumedRecipe(consumed, newValue)
            }
        }
    }

    private fun updateConsumedFood(consumed: FinderResult.Meal.ConsumedFood, newValue: Float) {
        // Works on a copy and posts a new list, so observers get a fresh value. If nothing was
        // loaded or no entry has the same id, it returns early. For example, with ids [5, 7],
        // updating id 7 to 2.0 changes only the second entry's amount.
        val foodList = _foodList.value?.toMutableList() ?: return
        val foodIndex = foodList.indexOfFirst {
            it.id == consumed.id
        }
        if (foodIndex == -1) {
            return
        }
        foodList[foodIndex] = foodList[foodIndex].copy(amount = newValue)
        _foodList.value = foodList
    }

    private fun updateConsumedRecipe(consumed: FinderResult.Meal.ConsumedRecipe, newValue: Float) {
        // Follows the same copy-and-replace steps as updateConsumedFood, but on the recipe list.
        val foodList = _recipeList.value?.toMutableList() ?: return
        val foodIndex = foodList.indexOfFirst {
            it.id == consumed.id
        }
        if (foodIndex == -1) {
            return
        }
        foodList[foodIndex] = foodList[foodIndex].copy(amount = newValue)
        _recipeList.value = foodList
    }
}
