/*
 * Keeps the day's meal log and carries out edits to it through the meal log, basket, recipe and
 * search repositories. Every server call goes through a private wrapper that turns the
 * repository's Response flow into a Resource flow with asResource, and the public methods collect
 * it in viewModelScope, acting only on Success. Multi-step edits such as copy and move chain calls
 * by passing the next step as the onSuccess callback, so each request starts only after the
 * previous one succeeded and a failure ends the chain. Fetched logs pass through parseMealLogData,
 * which may swap in client goals before publishing to mealLogData, and user messages go out
 * through toast.
 */
package com.norvorio.nutritiontrackersdk.meallog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.Consumed
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.Meal
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.Meal.ConsumedFood
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.Meal.ConsumedRecipe
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.MealTemplate
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult.Recipe
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoal
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalGroup
import com.norvorio.nutritiontrackersdk.data.model.local.MacroGoalSet
import com.norvorio.nutritiontrackersdk.data.model.local.MealLogData
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealRecipeRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.SaveMealRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.WaterUpdateRequest
import com.norvorio.nutritiontrackersdk.data.repository.Response
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.data.repository.MealLogRepository
import com.norvorio.nutritiontrackersdk.data.repository.MealType
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository
import com.norvorio.nutritiontrackersdk.data.repository.SearchRepository
import com.norvorio.nutritiontrackersdk.util.calcProgress
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * Wait in milliseconds before a debounced water update is sent; both updateWater versions use it,
 * so changing it changes both.
 */
internal const val DEBOUNCE_TIME = 1500L

/**
 * The repository is internal, not private, which lets the suspend updateWater extension outside
 * the class call it directly.
 */
internal class MealLogViewModel @Inject constructor(
    internal val repository: MealLogRepository,
    private val basketRepository: BasketRepository,
    private val searchRepository: SearchRepository,
    private val recipeRepository: RecipeRepository,
    val sdkConfig: SdkConfiguration
): BaseViewModel() {

    /**
     * The selected* holders below are written only through their setters and exposed as read-only
     * LiveData; the one value set inside this class is the food id from a barcode match in
     * getFood.
     */
    private val _selectedFoodId = MutableLiveData<Long>()
    val selectedFoodId: LiveData<Long> = _selectedFoodId
    /**
     * A null id clears the selection; setting value requires the main thread.
     */
    fun setSelectedFoodId(id: Long?) {
        _selectedFoodId.value = id
    }

    private val _selectedMeal = MutableLiveData<Meal>()
    val selectedMeal: LiveData<Meal> = _selectedMeal
    fun setSelectedMeal(meal: Meal) {
        _selectedMeal.value = meal
    }

    private val _selectedRecipe = MutableLiveData<Recipe>()
    val selectedRecipe: LiveData<Recipe> = _selectedRecipe
    fun setSelectedRecipe(recipe: Recipe) {
        _selectedRecipe.value = recipe
    }

    private val _selectedMealTemplate = MutableLiveData<MealTemplate>()
    val selectedMealTemplate: LiveData<MealTemplate> = _selectedMealTemplate
    fun setSelectedMealTemplate(mealTemplate: MealTemplate) {
        _selectedMealTemplate.value = mealTemplate
    }

    private val _selectedConsumedFood = MutableLiveData<ConsumedFood>()
    val selectedConsumedFood: LiveData<ConsumedFood> = _selectedConsumedFood
    /**
     * This nullable setter and the next one let callers clear the selection by passing null.
     */
    fun setSelectedConsumedFood(consumedFood: ConsumedFood?) {
        _selectedConsumedFood.value = consumedFood
    }

    private val _selectedConsumedRecipe = MutableLiveData<ConsumedRecipe>()
    val selectedConsumedRecipe: LiveData<ConsumedRecipe> = _selectedConsumedRecipe
    fun setSelectedConsumedRecipe(consumedRecipe: ConsumedRecipe?) {
        _selectedConsumedRecipe.value = consumedRecipe
    }

    /**
     * Read once when the view model is built; it is used only to fill in the unit in the
     * negative-water toast.
     */
    val waterUnit = sdkConfig.config.nutrients.water.unit

    /**
     * Meal ident picked by the caller for copyYesterday; every successful load resets it to null,
     * so it has to be set again after each refresh.
     */
    var selectedMealIdent: String? = null

    private val _mealLogData = MutableLiveData<MealLogData>()
    val mealLogData: LiveData<MealLogData> = _mealLogData

    /**
     * Fetches the log for sdkConfig.date and publishes it through parseMealLogData, so client goal
     * overrides apply to every reload. It is called again after copies and moves to refresh what
     * is shown.
     */
    fun load() {
        viewModelScope.launch {
            repository.launchOnLoad(sdkConfig.date).collect { response ->
                when (response) {
                    is Resource.Success -> {
                        hideLoading()
                        parseMealLogData(response.data)
                        // Reset after publishing, so a copyYesterday call made before the reload
                        // finishes still sees the old ident.
                        selectedMealIdent = null
                    }
                    is Resource.Loading -> {
                    }
                    // A null is a failed request that processResponse already reported;
                    // mealLogData keeps its previous value. The same three branches appear in
                    // every collector below.
                    null -> {
                    }
                }
            }
        }
    }

    /**
     * Together these gate the override: macroGoalSets must be non-empty and contain a set whose id
     * equals selectedMacroGoalSetId, though the matching set itself is not read further.
     */
    var macroGoalSets: List<MacroGoalSet>? = null
    var selectedMacroGoalSetId: Int? = null
    /**
     * Client goals; macros and water are applied independently, so either may be null. Changing
     * them republishes nothing until the next parseMealLogData call, such as the next load.
     */
    var clientMacroGoals: MacroGoalGroup? = null
    var clientWaterGoal: MacroGoal? = null

    // Client-provided goals replace the server goals once a known goal set is selected
    internal fun parseMealLogData(response: MealLogData) {

        // Each override copies updateData further, so the water step keeps the goal values written
        // by the macro step.
        var updateData = response.copy()

        // With no goal sets, no selected id, or no set matching that id, the server's log is
        // published unchanged even when client goals are set.
        if (!macroGoalSets.isNullOrEmpty() && selectedMacroGoalSetId != null) {
            val selectedMacroGoalSet = macroGoalSets?.firstOrNull { it.id == selectedMacroGoalSetId }
            selectedMacroGoalSet?.let {

                if (clientMacroGoals != null) {
                    // Only goal and progress change; value stays the server's consumed amount, and
                    // progress is recomputed with calcProgress against the client goal, e.g. a
                    // server calorie value of 1200 is measured against a client goal of 2000
                    // rather than the server's goal.
                    val calorieProg = response.macroGoals.calories.value.toFloat()
                        .calcProgress(clientMacroGoals!!.calories.goal.toFloat())
                    val carbsProg = response.macroGoals.carbs.value.toFloat()
                        .calcProgress(clientMacroGoals!!.carbs.goal.toFloat())
                    val fatProg = response.macroGoals.fat.value.toFloat()
                        .calcProgress(clientMacroGoals!!.fat.goal.toFloat())
                    val fiberProg = response.macroGoals.fiber.value.toFloat()
                        .calcProgress(clientMacroGoals!!.fiber.goal.toFloat())
                    val proteinProg = response.macroGoals.protein.value.toFloat()
                        .calcProgress(clientMacroGoals!!.protein.goal.toFloat())

                    // Goals are written twice, into each MacroGoal and as floats into
                    // macroGoalValues, so both forms of the goals agree.
                    updateData = updateData.copy(
                        macroGoals = response.macroGoals.copy(
                            calories = response.macroGoals.calories.copy(
                                goal = clientMacroGoals!!.calories.goal,
                                progress = calorieProg
                            ),
                            carbs = response.macroGoals.carbs.copy(
                                goal = clientMacroGoals!!.carbs.goal,
                                progress = carbsProg
                            ),
                            fat = response.macroGoals.fat.copy(
                                goal = clientMacroGoals!!.fat.goal,
                                progress = fatProg
                            ),
                            fiber = response.macroGoals.fiber.copy(
                                goal = clientMacroGoals!!.fiber.goal,
                                progress = fiberProg
                            ),
                            protein = response.macroGoals.protein.copy(
                                goal = clientMacroGoals!!.protein.goal,
                                progress = proteinProg
                            )
                        ),
                        macroGoalValues = response.macroGoalValues.copy(
                            caloriesGoal = clientMacroGoals!!.calories.goal.toFloat(),
                            proteinGoal = clientMacroGoals!!.protein.goal.toFloat(),
                            carbsGoal = clientMacroGoals!!.carbs.goal.toFloat(),
                            fatGoal = clientMacroGoals!!.fat.goal.toFloat(),
                            fiberGoal = clientMacroGoals!!.fiber.goal.toFloat()
                        )
                    )
                }

                if (clientWaterGoal != null) {

                    // The consumed amount stays the server's; only the target and progress change.
                    val currentGlass = response.water.value
                    val waterProg = currentGlass.toFloat()
                        .calcProgress(clientWaterGoal!!.goal.toFloat())

                    // Starts from updateData.macroGoalValues rather than the response's, so client
                    // macro goals written just above are not lost.
                    updateData = updateData.copy(
                        water = response.water.copy(
                            goal = clientWaterGoal!!.goal,
                            progress = waterProg
                        ),
                        macroGoalValues = updateData.macroGoalValues.copy(
                            waterGoal = clientWaterGoal!!.goal.toFloat()
                        )
                    )
                }
            }
        }

        // Uses setValue, so callers must be on the main thread; coroutines in viewModelScope run
        // there.
        _mealLogData.value = updateData
    }

    /**
     * Latest water request, kept so the next updateWater call can cancel it.
     */
    private var waterUpdateJob: Job? = null

    var openAlreadyTracked = false

    /**
     * Sends value for sdkConfig.date and publishes the returned log; ounces only feeds the
     * tracking event, and isAdded chooses between WaterAdded and WaterRemoved.
     */
    fun updateWater(value: Int, ounces: Int, isAdded: Boolean, debounce: Boolean = false, onSuccess: (() -> Unit)? = null) {
        // Cancelling the previous job means only the last call in a burst reaches the repository.
        // With debounce, a call made within the DEBOUNCE_TIME wait replaces the pending one. Even
        // without debounce, an earlier request whose result is still pending loses its tracking
        // event and onSuccess.
        waterUpdateJob?.cancel()
        waterUpdateJob = viewModelScope.launch {
            if (debounce) {
                // Cancelling during this wait drops the request before anything is sent.
                delay(DEBOUNCE_TIME)
            }
            repository.launchOnUpdateWater(sdkConfig.date, value).collect { response ->
                when (response) {
                    is Resource.Success -> {
                        response.data?.let { parseMealLogData(it) }
                        // A missing or non-numeric water value counts as 0, and a fractional one
                        // is cut toward zero, e.g. "2.7" becomes 2.
                        val currentGlass = response.data?.water?.value?.toFloatOrNull()?.toInt() ?: 0
                        if (!isAdded) {
                            // Because of that fallback, only a negative server value takes the
                            // toast branch, e.g. "-1" shows the toast and sends no WaterRemoved
                            // event.
                            if (currentGlass >= 0) {
                                trackEvent(TrackingEvent.WaterRemoved(
                                    TrackingEvent.WaterRemoved.Properties(
                                        ounces
                                    )
                                ))
                            } else {
                                showToast("You are consuming glasses of ${waterUnit}s that you don't have, please track your water consumption.")
                            }
                        } else {
                            trackEvent(TrackingEvent.WaterAdded(
                                TrackingEvent.WaterAdded.Properties(
                                    ounces
                                )
                            ))
                        }
                        // Runs after the log is published and the event sent; a cancelled request
                        // never gets here.
                        if (onSuccess != null) {
                            onSuccess()
                        }
                    }
                    is Resource.Loading -> {
                    }
                    null -> {
                    }
                }
            }
        }
    }

    /**
     * Deletes the whole meal for sdkConfig.date; it does not reload, so callers refresh through
     * their callback when needed.
     */
    fun deleteMeal(mealIdent: String, onFinishDelete: (() -> Unit)?) {
        viewModelScope.launch {
            basketRepository.launchOnDelete(date = sdkConfig.date, mealIdent = mealIdent).collect { response ->
                when (response) {
                    is Resource.Success -> {
                        onFinishDelete?.invoke()
                    }
                    is Resource.Loading -> {
                    }
                    null -> {
                    }
                }
            }
        }
    }

    /**
     * Fetches the log for another date and ignores the data; it is only the first step of
     * copyMeal, which waits for it before adding to that date.
     */
    private fun getDay(date: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            repository.getLaunchOnLoad(date).collect { response ->
                when (response) {
                    is Resource.Success -> {
                        onSuccess()
                    }
                    is Resource.Loading -> {
                    }
                    null -> {
                    }
                }
            }
        }
    }

    /**
     * Adds meal id under mealIdent on the given date; each chain follows it with applyMeal's
     * saveMeal request.
     */
    private fun addMeal(id: Long, mealIdent: String, date: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            basketRepository.launchOnCreate(
                date = date,
                mealIdent = mealIdent,
                request = AddMealRequest(id)
            ).collect { response ->
                when (response) {
                    is Resource.Success -> {
                        onSuccess()
                    }
                    is Resource.Loading -> {
                    }
                    null -> {
                    }
                }
            }
        }
    }

    /**
     * Sends saveMeal with SaveMealRequest(true); internal, which lets MoveFoodLambda and
     * MoveMealToDifferentLambda call it.
     */
    internal fun applyMeal(date: String, mealIdent: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            basketRepository.launchOnApply(
                date = date,
                mealIdent = mealIdent,
                request = SaveMealRequest(true)
            ).collect { response ->
                when (response) {
                    is Resource.Success -> {
                        onSuccess()
                    }
                    is Resource.Loading -> {
                    }
                    null -> {
                    }
                }
            }
        }
    }

    /**
     * Copies to another day by chaining getDay, addMeal and applyMeal on the target date, and only
     * then calls onFinishCopy. Copying to the current date returns at once, as does a null id, and
     * onFinishCopy is then never called; copyMealToDifferent covers the current date. The shown
     * log is not reloaded.
     */
    fun copyMeal(id: Long?, date: String, targetMealIdent: String, onFinishCopy: () -> Unit) {
        if (sdkConfig.date == date) return
        id?.let {
            getDay(date) {
                addMeal(id = it, mealIdent = targetMealIdent, date = date) {
                    applyMeal(date, targetMealIdent) {
                        onFinishCopy()
                    }
                }
            }
        }
    }

    /**
     * Same add-and-apply chain on sdkConfig.date without getDay, then a toast and a reload; a null
     * id does nothing.
     */
    fun copyMealToDifferent(id: Long?, targetMealIdent: String) {
        id?.let {
            addMeal(id = it, mealIdent = targetMealIdent, date = sdkConfig.date) {
                applyMeal(sdkConfig.date, targetMealIdent) {
                    showToast("Meal Copied")
                    load()
                }
            }
        }
    }

    /**
     * The add comes first, so a failed add leaves the original meal untouched; the original is
     * deleted only after the add succeeded, and the target is saved after the delete.
     */
    fun moveMealToDifferent(id: Long?, currentMealIdent: String, targetMealIdent: String) {
        id?.let {
            addMeal(id = it, mealIdent = targetMealIdent, date = sdkConfig.date) {
                deleteMeal(currentMealIdent) {
                    applyMeal(sdkConfig.date, targetMealIdent) {
                        showToast("Meal Moved")
                        load()
                    }
                }
            }
        }
    }

    /**
     * The ident is captured when this is called, so a load that clears selectedMealIdent meanwhile
     * does not affect the chain; with no ident nothing happens.
     */
    fun copyYesterday(id: Long) {
        selectedMealIdent?.let { ident ->
            addMeal(id = id, mealIdent = ident, date = sdkConfig.date) {
                applyMeal(sdkConfig.date, ident) {
                    showToast("Food Copied")
                    load()
                }
            }
        }
    }

    /**
     * Looks up a scanned barcode. A count of 0, which the wrapper below gives for a 404, calls
     * onNotFound; otherwise the matched food id is stored in selectedFoodId before onFinishScan
     * runs.
     */
    fun getFood(upcNumber: Long, onNotFound: () -> Unit, onFinishScan: () -> Unit) {
        viewModelScope.launch {
            searchRepository.launchOnGetFoodUPC(upcNumber =  upcNumber).collect { response ->
                when (response) {
                    is Resource.Success -> {
                        if (response.data?.count == 0) {
                            onNotFound()
                        } else {
                            response.data?.food?.let { setSelectedFoodId(it.id) }
                            onFinishScan()
                        }
                    }
                    is Resource.Loading -> {
                    }
                    null -> {
                    }
                }
            }
        }
    }

    var consumedToDelete: FinderResult.Consumed? = null

    /**
     * Chooses between deleting the whole meal and deleting one item by counting the foods and
     * recipes in the item's meal in the log currently shown.
     */
    fun deleteConsumed(consumed: Consumed, onSuccess: () -> Unit) {

        val mealIdent = consumed.mealIdent
        var totalConsumed = 0
        // totalConsumed stays 0 when the ident is empty, is not a known MealType, or no log is
        // loaded yet, which leads to a single-item delete.
        if (mealIdent.isNotEmpty()) {
            val llms = mealLogData.value
            val meal = when(MealType.fromString(mealIdent)) {
                MealType.Breakfast -> llms?.breakfast
                MealType.Dinner -> llms?.dinner
                MealType.Lunch -> llms?.lunch
                MealType.Snacks -> llms?.snacks
                null -> null
            }
            // For example, a breakfast with 1 food and 0 recipes gives 1, so the whole breakfast
            // is deleted with no FoodRemoved event; 2 foods and 1 recipe give 3, and only the item
            // is removed.
            if (meal != null) totalConsumed = meal.foodList.size + meal.recipeList.size
        }

        // Removing the last item of a meal deletes the whole meal
        if (totalConsumed == 1) {

            deleteMeal(mealIdent) {
                onSuccess()
            }
        } else {
            if (consumed is Meal.ConsumedFood) {
                deleteConsumedFood(consumed.id, onSuccess)
                // The event is sent right after the request is launched, not after it succeeds. A
                // Consumed that is neither a food nor a recipe is not deleted and onSuccess never
                // runs.
                trackEvent(TrackingEvent.FoodRemoved(TrackingEvent.FoodRemoved.Properties(
                    name = consumed.name,
                    quantity = consumed.amount.toInt(),
                    unit = consumed.unit
                )))
            }
            else if (consumed is Meal.ConsumedRecipe) {
                deleteConsumedRecipe(consumed.id, onSuccess)
                trackEvent(TrackingEvent.FoodRemoved(TrackingEvent.FoodRemoved.Properties(
                    name = consumed.name,
                    quantity = consumed.amount.toInt(),
                    unit = ""
                )))
            }
        }
    }

    /**
     * Deletes one consumed food entry by its id.
     */
    private fun deleteConsumedFood(id: Long, onSuccess: () -> Unit) {
        viewModelScope.launch {
            basketRepository.launchOnDeleteConsumedFood(id = id).collect { response ->
                when (response) {
                    is Resource.Success -> {
                        onSuccess()
                    }
                    is Resource.Loading -> {
                    }
                    null -> {
                    }
                }
            }
        }
    }

    /**
     * The recipe counterpart, through the recipe repository.
     */
    private fun deleteConsumedRecipe(id: Long, onSuccess: () -> Unit) {
        viewModelScope.launch {
            recipeRepository.launchOnDeleteConsumedRecipe(id = id).collect { response ->
                when (response) {
                    is Resource.Success -> {
                        onSuccess()
                    }
                    is Resource.Loading -> {
                    }
                    null -> {
                    }
                }
            }
        }
    }

    /**
     * Copies the item into the destination meal first and deletes the original only after the copy
     * succeeded, so a failed copy leaves the food where it was. The delete may remove the whole
     * source meal if the item was its last one.
     */
    fun moveFood(destinationMealIdent: String, consumed: Consumed) {
        copyConsumed(date = sdkConfig.date, mealIdent = destinationMealIdent, consumed = consumed) {
            deleteConsumed(consumed) {
                showToast("Food Moved")
                // Builds and invokes the lambda at once; it saves the destination meal on
                // sdkConfig.date.
                MoveFoodLambda(this, destinationMealIdent)()
            }
        }
    }

    /**
     * Any other Consumed type makes no request, and onSuccess is never called.
     */
    private fun copyConsumed(date: String, mealIdent: String, consumed: Consumed, onSuccess: () -> Unit) {
        if (consumed is Meal.ConsumedFood) {
            copyConsumedFood(date, mealIdent, consumed) {
                onSuccess()
            }
        } else if (consumed is Meal.ConsumedRecipe) {
            copyConsumedRecipe(date, mealIdent, consumed) {
                onSuccess()
            }
        }
    }

    /**
     * Sends a one-food add request built from the consumed entry, so amount, grams, unit and
     * alcohol percentage carry over; it sends foodId, whereas deleteConsumedFood uses id.
     */
    private fun copyConsumedFood(date: String, mealIdent: String, food: Meal.ConsumedFood, onSuccess: () -> Unit) {
        viewModelScope.launch {
            basketRepository.launchOnAdd(
                request = AddMealFoodRequest(
                    date = date,
                    mealIdent = mealIdent, foods = listOf(
                        AddMealFoodRequest.Food(
                            consumedAmount = food.amount,
                            foodId = food.foodId,
                            consumedGrams = food.grams,
                            consumedUnit = food.unit,
                            consumedAlcoholPercentage = food.alcoholCarbsPercentage
                        )
                    )
                )
            ).collect { response ->
                when (response) {
                    is Resource.Success -> {
                        onSuccess()
                    }
                    is Resource.Loading -> {
                    }
                    null -> {
                    }
                }
            }
        }
    }

    /**
     * A recipe copy carries only recipeId and amount.
     */
    private fun copyConsumedRecipe(date: String, mealIdent: String, recipe: Meal.ConsumedRecipe, onSuccess: () -> Unit) {
        viewModelScope.launch {
            recipeRepository.launchOnAddRecipe(
                request = AddMealRecipeRequest(
                    date = date,
                    mealIdent = mealIdent,
                    recipeId = recipe.recipeId,
                    consumedAmount = recipe.amount
                )
            ).collect { response ->
                when (response) {
                    is Resource.Success -> {
                        onSuccess()
                    }
                    is Resource.Loading -> {
                    }
                    null -> {
                    }
                }
            }
        }
    }

    // The repositories answer Flow<Response<T>>; the chains above read Resource. Loading and
    // failures go through processResponse (loading state, error LiveData and error log) under the
    // method's name, and a failure reaches the chain as null so that it stops there.
    private fun <T, R> Flow<Response<T>>.asResource(methodName: String, notFound: R? = null, map: (T) -> R): Flow<Resource<R>?> =
        transform { response ->
            var result: Resource<R>? = null
            // result stays null unless processResponse invokes the success or not-found handler;
            // an onNotFound handler is passed only when notFound is given.
            processResponse(response, methodName, onNotFound = notFound?.let { { result = Resource.Success(it) } }) { result = Resource.Success(map(it.data)) }
            // Each upstream response gives exactly one emission, so collectors see Loading, the
            // mapped Success, or null.
            emit(if (response is Response.Loading) Resource.Loading(response.isLoading) else result)
        }

    /**
     * Identity overload for calls whose data needs no mapping.
     */
    private fun <T> Flow<Response<T>>.asResource(methodName: String): Flow<Resource<T>?> = asResource(methodName) { it }

    // Hides the day's loading state as soon as the log is shown, before Loading(false) arrives.
    private fun hideLoading() = processResponse(Response.Loading<Unit>(false), "load")

    /**
     * postValue works from any thread but delivers later, and if two messages are posted before
     * delivery, only the last is shown.
     */
    private fun showToast(message: String) = toastMutable.postValue(message)
    private val toastMutable = MutableLiveData<String>()
    // Messages for the screen to show as a toast (each value once).
    val toast: LiveData<String> = toastMutable
    /**
     * Setting null means observers also receive null and must skip it; call it on the main thread.
     */
    fun clearToast() { toastMutable.value = null }

    /**
     * Each wrapper here tags its request with the method name processResponse uses for loading
     * state and errors; load and getDay run the same request under different names.
     */
    private suspend fun MealLogRepository.launchOnLoad(date: String) = requestMealLog(date).asResource("load")
    private suspend fun MealLogRepository.getLaunchOnLoad(date: String) = requestMealLog(date).asResource("getDay")
    private suspend fun MealLogRepository.launchOnUpdateWater(date: String, water: Int) =
        updateWater(date, WaterUpdateRequest(water)).asResource("updateWater")
    private suspend fun BasketRepository.launchOnDelete(date: String, mealIdent: String) = deleteMeal(date, mealIdent).asResource("deleteMeal")
    private suspend fun BasketRepository.launchOnCreate(date: String, mealIdent: String, request: AddMealRequest) =
        addMeal(date, mealIdent, request).asResource("addMeal")
    private suspend fun BasketRepository.launchOnApply(date: String, mealIdent: String, request: SaveMealRequest) =
        saveMeal(date, mealIdent, request).asResource("applyMeal")
    private suspend fun BasketRepository.launchOnAdd(request: AddMealFoodRequest) = addMealFood(request).asResource("copyConsumedFood")
    private suspend fun BasketRepository.launchOnDeleteConsumedFood(id: Long) = deleteMealFood(id).asResource("deleteConsumedFood")
    private suspend fun RecipeRepository.launchOnAddRecipe(request: AddMealRecipeRequest) = addMealRecipe(request).asResource("copyConsumedRecipe")
    private suspend fun RecipeRepository.launchOnDeleteConsumedRecipe(id: Long) = deleteMealRecipe(id).asResource("deleteConsumedRecipe")
    // A 404 is a barcode that matches no food: count 0.
    private suspend fun SearchRepository.launchOnGetFoodUPC(upcNumber: Long) =
        searchFood(upcNumber).asResource("getFood", notFound = UpcResult(0, null)) { UpcResult(1, it) }

}
