/*
 * Loads one food by id from the repository and publishes it as LiveData. loadFood starts a
 * coroutine in the view model's scope, collects the repository flow and passes each response, with
 * the repository method's name, to processResponse; its lambda stores the destructured food, then
 * calls the caller's callback.
 */
package com.norvorio.nutritiontrackersdk.fooddetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.FoodRepository
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class TemplateFoodDetailViewModel @Inject constructor(private val foodRepository: FoodRepository) :
    BaseViewModel() {

    private val _food = MutableLiveData<FinderResult.Food>()
    val food: LiveData<FinderResult.Food> = _food

    fun loadFood(id: Long, onFinishLoading: () -> Unit) {
        viewModelScope.launch {
            // The reference is kept so its name can be reported along with the response
            val method = foodRepository::getFood
            // Each emitted response is handled in turn, so the callback can run more than once.
            method(id).collect { apiResponse ->
                processResponse(
                    response = apiResponse,
                    methodName = method.name
                ) { (food) ->
                    _food.value = food
                    // Runs after the value is set, so code in the callback that reads food sees
                    // the new item.
                    onFinishLoading()
                }
            }
        }
    }

}
