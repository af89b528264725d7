/*
 * Manages one meal template through its repository: creating or updating it, loading it, deleting
 * it and adding or removing its foods. Each operation launches a coroutine in viewModelScope,
 * collects the repository flow and hands every response to processResponse with a block that
 * handles the unwrapped value. The shared mealTemplateId selects the template that calls act on;
 * calls that need it return without a request while it is null. Saved or loaded templates are
 * published through currentMealTemplate.
 */
package com.norvorio.nutritiontrackersdk.mealtemplate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealTemplateFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealTemplateRequest
import com.norvorio.nutritiontrackersdk.data.repository.MealTemplateRepository
import com.norvorio.nutritiontrackersdk.viewmodel.TemplateViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class MealTemplateViewModel @Inject constructor(private val repo: MealTemplateRepository) : TemplateViewModel() {
    private val _currentMealTemplate = MutableLiveData<FinderResult.MealTemplate>()
    val currentMealTemplate: LiveData<FinderResult.MealTemplate> = _currentMealTemplate
    /**
     * Set by a successful save or by the caller; addFood, loadMealTemplate and deleteMealTemplate
     * do nothing while it is null.
     */
    var mealTemplateId: Long? = null
    /**
     * Becomes true only after checkCreated has created the template.
     */
    var backHandlingEnabled = false

    override fun addFood(amount: Float, grams: Float?, unit: String?, alcoholPercent: Float?, id: Long) {
        viewModelScope.launch {
            // Binding the function reference lets it.name label the response passed to
            // processResponse.
            repo::addMealTemplateFood.let {
                it(
                    AddMealTemplateFoodRequest(
                        mealTemplateId = mealTemplateId ?: return@launch,
                        foods = listOf(AddMealTemplateFoodRequest.Food(amount, grams, unit, id, alcoholPercent))
                    )
                ).collect { r -> processResponse(r, it.name) {
                    _isDone.postValue(true)
                    // Reloads so currentMealTemplate reflects the newly added food.
                    loadMealTemplate()
                    } }
            }
        }
    }

    fun loadMealTemplate() {
        viewModelScope.launch {
            repo::getMealTemplate.let {
                it(mealTemplateId ?: return@launch).collect { r -> processResponse(r, it.name) { (template) ->
                    _currentMealTemplate.value = template
                } }
            }
        }
    }

    fun saveMealTemplate(name: String, notes: String?, onFinishSave: (() -> Unit)? = null) {
        viewModelScope.launch {
            val request = AddMealTemplateRequest(name, notes)
            val id = mealTemplateId
            // Storing the returned id makes the next save an update rather than a second create.
            val onSuccess = { template: FinderResult.MealTemplate ->
                mealTemplateId = template.id
                _currentMealTemplate.value = template
                onFinishSave?.invoke()
            }
            // A template without an id has not been created yet
            if (id == null) {
                repo::addMealTemplate.let {
                    it(request).collect { r -> processResponse(r, it.name) { (template) -> onSuccess(template) } }
                }
            } else {
                repo::updateMealTemplate.let {
                    it(id, request).collect { r -> processResponse(r, it.name) { (template) -> onSuccess(template) } }
                }
            }
        }
    }

    fun deleteMealTemplate(onFinishDelete: (() -> Unit)?) {
        viewModelScope.launch {
            repo::deleteMealTemplate.let {
                it(mealTemplateId ?: return@launch).collect { r -> processResponse(r, it.name) { onFinishDelete?.invoke() } }
            }
        }
    }

    fun deleteMealTemplateFood() {
        viewModelScope.launch {
            repo::deleteMealTemplateFood.let {
                // Returns quietly when no food is selected; after a delete, reloading drops that
                // food from currentMealTemplate.
                it(foodToDelete?.id ?: return@launch).collect { r -> processResponse(r, it.name) { loadMealTemplate() } }
            }
        }
    }

    fun checkCreated(name: String, notes: String, onFinishCheck: () -> Unit) {
        // Tests the loaded template, not mealTemplateId, so a known id with nothing loaded still
        // leads to a create here.
        if (currentMealTemplate.value == null) {
            saveMealTemplate(name, notes) {
                backHandlingEnabled = true
                onFinishCheck()
            }
        } else onFinishCheck()
    }

    fun checkSave(name: String, notes: String, onFinishCheck: () -> Unit) {
        val current = currentMealTemplate.value
        // Example: a loaded template with name "Lunch" and null notes, checked against "Lunch" and
        // "", differs because null != "", so a save runs.
        if (current != null && (current.name != name || current.notes != notes)) {
            saveMealTemplate(name, notes, onFinishCheck)
        } else onFinishCheck()
    }
}
