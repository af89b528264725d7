/*
 * Backs a food search screen: it runs searches for the selected tab and typed term, keeps the
 * current meal's basket, adds and removes foods, recipes and meal templates, deletes saved items
 * and hides results. Each action launches a coroutine in viewModelScope that calls a repository
 * method returning a Flow and collects it with the collector that repoCollector picks for that
 * method. Each collector is given this ViewModel, and the internal MutableLiveData fields are
 * visible to such code outside the class. The delete and hide actions read their targets from
 * fields set earlier, mostly by setItemToDelete, so those fields must be filled before the action
 * is called.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.FoodFinderData
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealRecipeRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.BlacklistRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.SaveMealRequest
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.data.repository.FoodRepository
import com.norvorio.nutritiontrackersdk.data.repository.MealTemplateRepository
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository
import com.norvorio.nutritiontrackersdk.data.repository.SearchRepository
import com.norvorio.nutritiontrackersdk.data.repository.TabType
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KFunction
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.launch

/**
 * All repositories and the configuration come in through constructor injection; sdkConfig.date is
 * the date sent with every basket, meal and recipe request.
 */
internal class FoodFinderViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    internal val basketRepository: BasketRepository,
    private val recipeRepository: RecipeRepository,
    private val foodRepository: FoodRepository,
    private val mealTemplateRepository: MealTemplateRepository,
    val sdkConfig: SdkConfiguration,
) : BaseViewModel() {

    /**
     * Only search stores its job here, so a new search cancels the one still running; the other
     * launches are not tracked and are never cancelled here.
     */
    private var repoJob: Job? = null

    // Picks the collector of each repository call by the called method's name.
    @Suppress("UNCHECKED_CAST")
    private fun <T> repoCollector(method: KFunction<Flow<T>>): FlowCollector<T> = when (method.name) {
        "searchFoods" -> SearchCollector<Unit>(this, method as KFunction<Flow<Response<FoodFinderData>>>, searchTerm.value)
        "getBasketItems" -> LoadBasketItemsCollector<Unit>(this, method as KFunction<Flow<Response<FinderResult.Meal>>>)
        "saveMeal" -> SaveMealCollector<Unit>(this, method as KFunction<Flow<Response<FinderResult.Meal>>>)
        "addMealFood" -> AddFoodCollector<Unit>(this, method.name)
        "addMealRecipe" -> AddRecipeCollector<Unit>(this, method.name)
        "deleteMealFood" -> RemoveFoodCollector<Unit>(this, method as KFunction<Flow<Response<Unit>>>)
        "deleteMealRecipe" -> RemoveRecipeCollector<Unit>(this, method as KFunction<Flow<Response<Unit>>>)
        "deleteRecipe" -> DeleteRecipeCollector<Unit>(this, method as KFunction<Flow<Response<Unit>>>)
        "deleteMealTemplate" -> DeleteMealTemplateCollector<Unit>(this, method as KFunction<Flow<Response<Unit>>>)
        "deleteCustomFood" -> DeleteCustomFoodCollector<Unit>(this, method as KFunction<Flow<Response<Unit>>>)
        else -> BlacklistCollector<Unit>(this, method.name)
    } as FlowCollector<T>

    /**
     * Setting the tab it already holds does nothing: no event and no new search. Setting null
     * stores null without searching, and any later search then stops early until a tab is set
     * again.
     */
    var tab: TabType? = null
        set(selectedTab) {
        if (selectedTab != tab) {
            field = selectedTab
            if (selectedTab != null) {
                trackEvent(
                    TrackingEvent.FoodFinderTabPressed(
                        TrackingEvent.FoodFinderTabPressed.Properties(TabType.toTrackingString(selectedTab))
                    )
                )
                // Tab changes search at once, without debounce.
                search()
            }
        }
    }

    /**
     * Key of the meal being edited. When null, loadBasketItems, saveMeal and addFoods do nothing
     * and search sends an empty meal key, while addFood and addRecipe pass the null on.
     */
    var mealIdent: String? = null
    /**
     * Passed as recordSpeed on every search.
     */
    var recordSearchSpeed: Boolean = false

    fun forceSearch() {
        // Unlike setSearchTerm, this searches whatever the term's length and never debounces.
        search(false)
    }

    private val _searchTerm = MutableLiveData<String>()
    val searchTerm: LiveData<String> = _searchTerm
    fun setSearchTerm(value: String) {
        _searchTerm.value = value
        // A term is only searched at length 0 or 3 and up, so "ap" is stored with no request,
        // while "app" or "" searches with debounce. The value is set first because search reads it
        // from searchTerm.
        if (value.length >= 3 || value.isEmpty()) {
            search(withDebounce = true)
        }
    }

    private fun search(withDebounce: Boolean = false) {
        // Old results are cleared before the new request, even when the search then stops for a
        // missing tab.
        clearData()
        // Cancelling the earlier search keeps a slower old request from delivering its results
        // after a newer one.
        repoJob?.cancel()
        repoJob = viewModelScope.launch {
            // The collector is built when collect is called, so SearchCollector gets the term
            // current at that moment.
            searchRepository.let { repo ->
                repo.searchFoods(
                    type = tab?.value ?: return@launch,
                    mealKey = mealIdent ?: "",
                    searchTerm = searchTerm.value ?: "",
                    withDebounce = withDebounce,
                    recordSpeed = recordSearchSpeed,
                ).collect(repoCollector(repo::searchFoods))
            }
        }
    }

    internal val _isMealApplied = MutableLiveData<Boolean>()
    var isMealApplied : LiveData<Boolean> = _isMealApplied

    /**
     * Null means no results are held, which is what clearData sets before each search.
     */
    internal val _foodFinderData = MutableLiveData<FoodFinderData?>()
    val foodFinderData: LiveData<FoodFinderData?> = _foodFinderData
    internal val _isSearching = MutableLiveData<Boolean>()
    val isSearching: LiveData<Boolean> = _isSearching

    internal val _basketContent = MutableLiveData<FinderResult.Meal>()
    val basketContent: LiveData<FinderResult.Meal> = _basketContent
    /**
     * Does nothing while mealIdent is null.
     */
    fun loadBasketItems() {
        viewModelScope.launch {
            basketRepository.let { repo ->
                repo.getBasketItems(
                    date = sdkConfig.date,
                    meal = mealIdent ?: return@launch,
                ).collect(repoCollector(repo::getBasketItems))
            }
        }
    }

    /**
     * Id and the runtime class's simple name of the item to hide; blacklistResult sends the name
     * as the resource type.
     */
    var resultToBlackList: Pair<Long, String>? = null

    private val _doneSavingMyMeal = MutableLiveData(false)
    val doneSavingMyMeal: LiveData<Boolean> = _doneSavingMyMeal
    fun setDoneSavingMyMeal(value: Boolean) {
        _doneSavingMyMeal.value = value
    }

    internal val _isDone = MutableLiveData(false)
    val isDone: LiveData<Boolean> = _isDone

    fun clearData() {
        _foodFinderData.value = null
    }

    /**
     * The MealAdded event is sent before the save request and does not wait for its result. Counts
     * come from the basket as last loaded and are 0 when none is loaded, and the name is
     * capitalized for the current locale, so "breakfast" becomes "Breakfast".
     */
    fun saveMeal() {
        viewModelScope.launch {
            basketRepository.let { repo ->
                val mealIdent = mealIdent ?: return@launch
                val foodCount = basketContent.value?.foodList?.size ?: 0
                val recipeCount = basketContent.value?.recipeList?.size ?: 0
                TrackingEvent.MealAdded(
                    TrackingEvent.MealAdded.Properties(
                        mealName = mealIdent.capitalize(Locale.current),
                        foodItemsIncluded = foodCount > 0,
                        totalFoodItems = foodCount,
                        recipeIncluded = recipeCount > 0,
                        totalRecipes = recipeCount,
                    )
                ).let(::trackEvent)
                repo.saveMeal(
                    date = sdkConfig.date,
                    meal = mealIdent,
                    data = SaveMealRequest(true),
                ).collect(repoCollector(repo::saveMeal))
            }
        }
    }


    /**
     * setItemToDelete never sets consumedToDelete, so it has to be assigned directly before
     * deleteConsumed. None of these fields is cleared after a delete, so calling a delete again
     * repeats it.
     */
    var consumedToDelete: FinderResult.Consumed? = null
    var recipeToDelete: FinderResult.Recipe? = null
    var mealTemplateToDelete: FinderResult.MealTemplate? = null
    var customFoodToDelete: FinderResult.Food? = null
    /**
     * Only the two consumed subtypes are handled; any other does nothing. The event is sent right
     * after the delete is launched, not after it finishes, and amount.toInt() drops fractions, so
     * 1.5 is tracked as 1.
     */
    fun deleteConsumed() {
        val consumed = consumedToDelete ?: return
        if (consumed is FinderResult.Meal.ConsumedFood) {
            deleteConsumedFood()
            trackEvent(
                TrackingEvent.FoodRemoved(
                    TrackingEvent.FoodRemoved.Properties(
                        name = consumed.name,
                        quantity = consumed.amount.toInt(),
                        unit = consumed.unit,
                    )
                )
            )
        } else if (consumed is FinderResult.Meal.ConsumedRecipe) {
            // Consumed recipes are tracked with an empty unit.
            deleteConsumedRecipe()
            trackEvent(
                TrackingEvent.FoodRemoved(
                    TrackingEvent.FoodRemoved.Properties(
                        name = consumed.name,
                        quantity = consumed.amount.toInt(),
                        unit = "",
                    )
                )
            )
        }
    }

    /**
     * The target is read again inside the coroutine, and a consumed food is deleted through the
     * basket repository while a consumed recipe goes through the recipe repository.
     */
    private fun deleteConsumedFood() {
        viewModelScope.launch {
            basketRepository.let { repo ->
                repo.deleteMealFood(
                    id = consumedToDelete?.id ?: return@launch,
                ).collect(repoCollector(repo::deleteMealFood))
            }
        }
    }

    private fun deleteConsumedRecipe() {
        viewModelScope.launch {
            recipeRepository.let { repo ->
                repo.deleteMealRecipe(
                    id = consumedToDelete?.id ?: return@launch
                ).collect(repoCollector(repo::deleteMealRecipe))
            }
        }
    }

    /**
     * Each of these deletes does nothing if its target field is null.
     */
    fun deleteRecipe() {
        viewModelScope.launch {
            recipeRepository.let { repo ->
                repo.deleteRecipe(
                    id = recipeToDelete?.id ?: return@launch
                ).collect(repoCollector(repo::deleteRecipe))
            }
        }
    }

    fun deleteMealTemplate() {
        viewModelScope.launch {
            mealTemplateRepository.let { repo ->
                repo.deleteMealTemplate(
                    id = mealTemplateToDelete?.id ?: return@launch
                ).collect(repoCollector(repo::deleteMealTemplate))
            }
        }
    }

    fun deleteCustomFood() {
        viewModelScope.launch {
            foodRepository.let { repo ->
                repo.deleteCustomFood(
                    id = customFoodToDelete?.id ?: return@launch
                ).collect(repoCollector(repo::deleteCustomFood))
            }
        }
    }

    fun onSearchTextChanged(value: String) = setSearchTerm(value)

    /**
     * An empty term passes the length check in setSearchTerm, so clearing also starts a search.
     */
    fun clearSearch() = setSearchTerm("")

    // Keeps the item a confirm dialog acts on: delete for custom foods, recipes and templates,
    // hide (blacklist) for foods and meals.
    fun setItemToDelete(item: FinderResult) {
        // A Food fills two targets, so the same item can later be deleted as a custom food or
        // hidden, depending on which action is confirmed.
        when (item) {
            is FinderResult.Food -> {
                customFoodToDelete = item
                resultToBlackList = item.id to item.javaClass.simpleName
            }
            is FinderResult.Meal -> resultToBlackList = item.id to item.javaClass.simpleName
            is FinderResult.Recipe -> recipeToDelete = item
            is FinderResult.MealTemplate -> mealTemplateToDelete = item
            else -> Unit
        }
    }

    /**
     * Matches the first section with this name and does nothing if none matches; sections are only
     * ever expanded here, never collapsed.
     */
    fun updateSectionExpansion(label: String) {
        _foodFinderData.value?.sections?.firstOrNull { it.name == label }?.let(::expandSection)
    }

    fun expandSection(section: FoodFinderData.Section) {
        // The list is rebuilt and the data copied, so observers get a new value rather than a
        // changed one in place.
        val updatedList = _foodFinderData.value?.sections?.toMutableList() ?: return
        val index = updatedList.indexOfFirst { it.name == section.name }
        if (index == -1) return
        updatedList[index] = updatedList[index].copy(isExpanded = true)
        _foodFinderData.value = _foodFinderData.value?.copy(
            sections = updatedList
        )
    }

    /**
     * Empty and Meal results cannot be added. A Food with no defaults sends null amounts and an
     * empty unit and is tracked with quantity 0. A meal template adds all its foods in one request
     * and sends no tracking event.
     */
    fun addToCart(result: FinderResult) {
        when (result) {
            is FinderResult.Empty, is FinderResult.Meal -> Unit
            is FinderResult.Food -> {
                addFood(
                    amount = result.defaults?.consumedAmount,
                    grams = result.defaults?.consumedGrams,
                    unit = result.defaults?.consumedUnit.orEmpty(),
                    alcoholPercent = result.defaults?.defaultAlcoholPercentage,
                    foodId = result.id,
                )
                TrackingEvent.FoodAdded(
                    TrackingEvent.FoodAdded.Properties(
                        name = result.name,
                        quantity = result.defaults?.consumedAmount?.toInt() ?: 0,
                        unit = result.defaults?.consumedUnit ?: "",
                    )
                ).let(::trackEvent)
            }
            is FinderResult.Recipe -> {
                addRecipe(
                    recipeId = result.id,
                )
                TrackingEvent.FoodAdded(
                    TrackingEvent.FoodAdded.Properties(
                        name = result.name,
                        quantity = result.servings,
                        unit = result.nutrientServingLabel,
                    )
                ).let(::trackEvent)
            }
            is FinderResult.MealTemplate -> {
                val foods = result.foodList.map { food ->
                    AddMealFoodRequest.Food(
                        consumedAmount = food.amount,
                        consumedGrams = food.grams,
                        consumedUnit = food.unit,
                        foodId = food.foodId,
                        consumedAlcoholPercentage = food.alcoholCarbsPercentage,
                    )
                }
                // A template with no foods sends no request.
                if (foods.isNotEmpty()) {
                    addFoods(foods)
                }
            }
        }
    }

    /**
     * Removal works on basket entries found from the result's id; if the item is not in the loaded
     * basket no request is sent, but the FoodRemoved event for a food or recipe is still tracked.
     */
    fun removeFromCart(result: FinderResult) {
        when (result) {
            is FinderResult.Empty, is FinderResult.Meal -> Unit
            is FinderResult.Food -> {
                removeFood(result.id)
                TrackingEvent.FoodRemoved(
                    TrackingEvent.FoodRemoved.Properties(
                        name = result.name,
                        quantity = result.defaults?.consumedAmount?.toInt() ?: 0,
                        unit = result.defaults?.consumedUnit ?: ""
                    )
                ).let(::trackEvent)
            }
            is FinderResult.Recipe -> {
                removeRecipe(result.id)
                TrackingEvent.FoodRemoved(
                    TrackingEvent.FoodRemoved.Properties(
                        name = result.name,
                        quantity = result.servings,
                        unit = result.nutrientServingLabel,
                    )
                ).let(::trackEvent)
            }
            is FinderResult.MealTemplate -> {
                // Map the template's food ids to the ids of the matching basket entries
                val ids = result.foodList.map { it.foodId }
                    .mapNotNull { foodId ->
                        basketContent.value?.foodList?.firstOrNull {
                            it.foodId == foodId
                        }?.let { it.id }
                    }
                // Example: template foods 10 and 20, with only food 10 in the basket as entry 5,
                // give ids [5]. Only the first entry per food id is taken, and nothing is sent
                // when no food matches.
                if (ids.isNotEmpty()) {
                    removeFoods(ids)
                }
            }
        }
    }

    /**
     * Sends a single food; mealIdent goes into the request even when null.
     */
    private fun addFood(
        amount: Float?,
        grams: Float?,
        unit: String,
        alcoholPercent: Float?,
        foodId: Long,
    ) {
        viewModelScope.launch {
            basketRepository.let { repo ->
                repo.addMealFood(
                    data = AddMealFoodRequest(
                        date = sdkConfig.date,
                        foods = listOf(
                            AddMealFoodRequest.Food(
                                consumedAmount = amount,
                                consumedGrams = grams,
                                consumedUnit = unit,
                                foodId = foodId,
                                consumedAlcoholPercentage = alcoholPercent,
                            )
                        ),
                        mealIdent = mealIdent,
                    )
                ).collect(repoCollector(repo::addMealFood))
            }
        }
    }

    /**
     * Arguments are positional: date, meal key, recipe id and a null fourth value.
     */
    private fun addRecipe(recipeId: Long) {
        viewModelScope.launch {
            recipeRepository.let { repo ->
                repo.addMealRecipe(
                    data = AddMealRecipeRequest(
                        sdkConfig.date,
                        mealIdent,
                        recipeId,
                        null,
                    )
                ).collect(repoCollector(repo::addMealRecipe))
            }
        }
    }

    private fun addFoods(foods: List<AddMealFoodRequest.Food>) {
        viewModelScope.launch {
            // Unlike addFood, a missing meal key stops the request.
            val ident = mealIdent ?: return@launch
            basketRepository.let { repo ->
                repo.addMealFood(
                    data = AddMealFoodRequest(
                        date = sdkConfig.date,
                        foods = foods,
                        mealIdent = ident
                    )
                ).collect(repoCollector(repo::addMealFood))
            }
        }
    }

    /**
     * Converts the catalog food id into the basket entry id, using the basket as it is when
     * called, before the coroutine starts.
     */
    private fun removeFood(foodId: Long) {
        val food = basketContent.value?.foodList?.firstOrNull { it.foodId == foodId }
        val id = food?.id ?: return
        viewModelScope.launch {
            basketRepository.let { repo ->
                repo.deleteMealFood(
                    id = id,
                ).collect(repoCollector(repo::deleteMealFood))
            }
        }
    }

    /**
     * Removals run one after another in one coroutine. Each result is collected with
     * repoCollector, the same way the single-item calls are.
     */
    private fun removeFoods(foodIds: List<Long>) {
        // Each collect finishes before the next delete starts; if one throws, the remaining ids
        // are not sent.
        viewModelScope.launch {
            foodIds.forEach {
                basketRepository.let { repo ->
                    repo.deleteMealFood(it).collect(repoCollector(repo::deleteMealFood))
                }
            }
        }
    }

    /**
     * Same lookup as removeFood, matching the basket's recipe list on recipeId.
     */
    private fun removeRecipe(recipeId: Long) {
        val recipe = basketContent.value?.recipeList?.firstOrNull { it.recipeId == recipeId }
        val id = recipe?.id ?: return
        viewModelScope.launch {
            recipeRepository.let { repo ->
                repo.deleteMealRecipe(
                    id = id,
                ).collect(repoCollector(repo::deleteMealRecipe))
            }
        }
    }

    /**
     * Needs resultToBlackList, which setItemToDelete fills only for Food and Meal.
     * "blacklistResult" matches no named case in repoCollector, so its else branch supplies the
     * BlacklistCollector.
     */
    fun blacklistResult() {
        val id = resultToBlackList?.first ?: return
        val comment = resultToBlackList?.second ?: return
        viewModelScope.launch {
            searchRepository.let { repo ->
                repo.blacklistResult(
                    body = BlacklistRequest(
                        resourceId = id,
                        resourceType = comment
                    )
                ).collect(repoCollector(repo::blacklistResult))
            }
        }
    }
}
