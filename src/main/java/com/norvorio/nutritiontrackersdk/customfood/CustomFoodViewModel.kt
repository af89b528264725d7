/*
 * Backs a screen for viewing, creating and editing a user-defined food: it loads an existing food
 * by id, builds a create or update request from form values, and keeps an optional uploaded image.
 * Each operation launches in viewModelScope, collects a repository flow and hands each response to
 * processResponse, whose success block updates LiveData. customFoodId must be set before
 * loadCustomFood or an update save. The image in customFoodImageAsset is read when the request is
 * built, so an upload or removal must finish before saving to take effect. isDone becomes true
 * after a successful save.
 */
package com.norvorio.nutritiontrackersdk.customfood

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.nutritiontrackersdk.R
import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.ImageAsset
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import com.norvorio.nutritiontrackersdk.data.model.remote.AddCustomFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.Food
import com.norvorio.nutritiontrackersdk.data.repository.AssetRepository
import com.norvorio.nutritiontrackersdk.data.repository.Assetable
import com.norvorio.nutritiontrackersdk.data.repository.FoodRepository
import com.norvorio.nutritiontrackersdk.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class CustomFoodViewModel @Inject constructor(
    private val foodRepository: FoodRepository,
    private val assetRepository: AssetRepository,
    sdkConfiguration: SdkConfiguration,
) : BaseViewModel() {

    /**
     * Null means there is no stored food to work on: loadCustomFood does nothing, and
     * addCustomFood creates a new food even when isUpdate is true.
     */
    var customFoodId: Long? = null

    private val _currentCustomFood = MutableLiveData<FinderResult.Food>()
    val currentCustomFood: LiveData<FinderResult.Food> = _currentCustomFood

    private val _customFoodImageAsset = MutableLiveData<ImageAsset?>()
    val customFoodImageAsset: LiveData<ImageAsset?> = _customFoodImageAsset

    private val _isDone = MutableLiveData(false)
    val isDone: LiveData<Boolean> = _isDone

    val fileProviderAuthority = sdkConfiguration.fileProviderAuthority

    /**
     * Maps a serving unit key to the string resource for its label; a unit key not listed here has
     * no label entry.
     */
    val servingLabels: Map<String, Int> = mapOf(
        "serving" to R.string.servings_unit_label,
        "gram" to R.string.quantity_gram_label,
        "fl_oz" to R.string.quantity_fl_oz_label,
    )

    fun loadCustomFood() {
        viewModelScope.launch {
            // The function reference is kept so its name can be passed to processResponse along
            // with each response.
            val method = foodRepository::getFood
            // With no id set, the elvis return ends the coroutine before any request is made.
            method.invoke(customFoodId ?: return@launch).collect { response ->
                processResponse(response, method.name) { (food) ->
                    _currentCustomFood.value = food
                    // The image is set only when both id and url are present; otherwise any
                    // previous image value is left as it was rather than cleared.
                    if (food.customImageId != null && food.customImageUrl != null) {
                        _customFoodImageAsset.value = ImageAsset(
                            id = food.customImageId,
                            url = food.customImageUrl,
                        )
                    }
                }
            }
        }
    }

    fun addCustomFood(
        name: String,
        calories: Float,
        quantity: Int,
        serving: FinderResult.Food.Serving,
        carbs: Float?,
        cholesterol: Float?,
        fat: Float?,
        fatSaturated: Float?,
        fiber: Float?,
        protein: Float?,
        sodium: Float?,
        sugar: Float?,
        vitaminA: Float?,
        vitaminC: Float?,
        autoCalculateCalories: Boolean?,
        isUpdate: Boolean = false,
        onFinishSave: (() -> Unit)? = null,
    ) {
        viewModelScope.launch {
            // isUsingGrams is true whenever the chosen serving has a grams value, and the request
            // always carries exactly one serving built from it.
            val customFoodRequest = AddCustomFoodRequest(
                calories = calories,
                carbs = carbs,
                cholesterol = cholesterol,
                fat = fat,
                fatSaturated = fatSaturated,
                fiber = fiber,
                isAutoCalories = autoCalculateCalories,
                isUsingGrams = serving.grams != null,

                name = name,
                protein = protein,
                servings = listOf(
                    Food.Serving(
                        grams = serving.grams,
                        unit = serving.unit,
                    )
                ),
                servingQuantity = quantity,
                sodium = sodium,
                sugar = sugar,
                vitaminA = vitaminA,
                vitaminC = vitaminC,

                imageId = customFoodImageAsset.value?.id,
            )

            // The event is recorded before the request is sent, so it is logged for updates and
            // for saves that later fail. calories.toInt() truncates, so 120.9 is logged as 120.
            // The nutrient flags record only which optional values were entered, not the values
            // themselves.
            trackEvent(
                TrackingEvent.CustomFoodCreated(
                    properties = TrackingEvent.CustomFoodCreated.Properties(
                        foodName = customFoodRequest.name,
                        calories = customFoodRequest.calories.toInt(),
                        quantity = customFoodRequest.servingQuantity,
                        unit = serving.unit,
                        totalFat = fat != null,
                        saturatedFat = fatSaturated != null,
                        cholesterol = cholesterol != null,
                        sodium = sodium != null,
                        totalCarbs = carbs != null,
                        fiber = fiber != null,
                        sugar = sugar != null,
                        protein = protein != null,
                        vitaminA = vitaminA != null,
                        vitaminC = vitaminC != null,
                    ),
                )
            )

            // The caller's callback runs first, then isDone is set with postValue, which is usable
            // from any thread.
            val successSideEffect = {
                onFinishSave?.invoke()
                _isDone.postValue(true)
            }

            // Copying the mutable property into a local lets the null check smart-cast and fixes
            // the id used for this save.
            val customFoodId = customFoodId
            if (isUpdate && customFoodId != null) {
                val method = foodRepository::updateCustomFood
                method.invoke(
                    customFoodId,
                    customFoodRequest,
                ).collect { response ->
                    processResponse(response, method.name) {
                        successSideEffect.invoke()
                    }
                }
            } else {
                val method = foodRepository::addCustomFood
                method.invoke(customFoodRequest).collect { response ->
                    processResponse(response, method.name) {
                        successSideEffect.invoke()
                    }
                }
            }
        }
    }

    fun addAsset(imageUri: Uri) {
        viewModelScope.launch {
            // Tracked before the upload starts, whatever its outcome.
            trackEvent(TrackingEvent.CustomFoodPhotoUploaded)
            val method = assetRepository::uploadImage
            // On success the new asset replaces any earlier one, and its id becomes imageId on the
            // next save.
            method.invoke(imageUri, Assetable.Food).collect { response ->
                processResponse(response, method.name) { (asset) ->
                    _customFoodImageAsset.value = asset
                }
            }
        }
    }

    fun removeImage() {
        // Clears only the local value, so the next save sends a null imageId; no repository call
        // is made.
        _customFoodImageAsset.value = null
    }

}
