/*
 * Holds the recipe being edited and runs its save, load, copy, delete, food and photo actions.
 * Each action launches a coroutine in viewModelScope, builds a method object over a repository,
 * calls it to get a flow, and collects that flow with a collector that is given this view model
 * and the same method object. addFood, loadRecipe and deleteRecipe read recipeId and end quietly
 * when it is null, so it must be set before they are called.
 */
package com.norvorio.nutritiontrackersdk.recipe

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norvorio.nutritiontrackersdk.config.SdkConfiguration
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.ImageAsset
import com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent
import com.norvorio.nutritiontrackersdk.data.model.remote.AddRecipeFoodRequest
import com.norvorio.nutritiontrackersdk.data.repository.AssetRepository
import com.norvorio.nutritiontrackersdk.data.repository.Assetable
import com.norvorio.nutritiontrackersdk.data.repository.RecipeRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import com.norvorio.nutritiontrackersdk.viewmodel.TemplateViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

internal class RecipeViewModel @Inject constructor(
    internal val recipeRepository: RecipeRepository,
    private val assetRepository: AssetRepository,
    sdkConfiguration: SdkConfiguration
) : TemplateViewModel() {
    /**
     * Read once from the configuration when the view model is built.
     */
    val fileProviderAuthority = sdkConfiguration.fileProviderAuthority
    /**
     * The mutable backing fields are internal, so other code in the module can set them, while
     * observers read only the LiveData views.
     */
    internal val _currentRecipe = MutableLiveData<FinderResult.Recipe>()
    val currentRecipe: LiveData<FinderResult.Recipe> = _currentRecipe
    internal val _isCopyingRecipe = MutableLiveData<Boolean>()
    val isCopyingRecipe: LiveData<Boolean> = _isCopyingRecipe
    internal val _recipeImageAsset = MutableLiveData<ImageAsset?>()
    val recipeImageAsset: LiveData<ImageAsset?> = _recipeImageAsset
    /**
     * Null means no recipe is selected, and the actions that need an id do nothing.
     */
    var recipeId: Long? = null
    var backHandlingEnabled = false

    fun saveRecipe(
        name: String,
        notes: String,
        servings: Int,
        onFinishSave: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            saveRecipeWork(name, notes, servings, onFinishSave)
        }
    }

    override fun addFood(
        amount: Float,
        grams: Float?,
        unit: String?,
        alcoholPercent: Float?,
        id: Long
    ) {
        viewModelScope.launch {
            val updateResultFlow = FoodAddMethod(recipeRepository)
            // If recipeId is null, the return@launch inside the argument list ends the coroutine
            // before any request is built or sent.
            val request = AddRecipeFoodRequest(
                amount, grams, unit, id, recipeId ?: return@launch, alcoholPercent
            )

            updateResultFlow(request).collect(FoodCollector<Unit>(this@RecipeViewModel, updateResultFlow))
        }
    }

    fun loadRecipe() {
        viewModelScope.launch {
            // This is a function reference to getRecipe, not a call; it is invoked below and also
            // handed to the collector.
            val recipeQueryFlow = recipeRepository::getRecipe
            val id = recipeId ?: return@launch

            recipeQueryFlow(id, false).collect(LoadRecipeCollector(this@RecipeViewModel, recipeQueryFlow))
        }
    }

    /**
     * Generic, so it fits a failure of any result type. It clears the copying flag as well, so a
     * failed copy does not leave isCopyingRecipe stuck at true.
     */
    internal fun <T> recipeCopyFailureHandler(): (Response.Failure<T>) -> Unit = {
        errorMutable.value = it.e
        _isCopyingRecipe.value = false
    }

    fun copyRecipe(recipeId: Long, recipeNameList: List<String>) {
        viewModelScope.launch {
            // Set before the flow starts; the collector also receives this launch scope and the
            // existing recipe names.
            _isCopyingRecipe.value = true
            val copyRecipeFlow = CopyRecipeFetchMethod(recipeRepository)
            copyRecipeFlow(recipeId, false).collect(
                CopyRecipeFetchCollector(
                    this@RecipeViewModel,
                    copyRecipeFlow,
                    this@launch,
                    recipeNameList
                )
            )
        }
    }

    fun deleteRecipe(onFinishDelete: (() -> Unit)?) {
        viewModelScope.launch {
            val deleteRecipeFlow = DeleteRecipeMethod(recipeRepository)
            val id = recipeId ?: return@launch
            deleteRecipeFlow(id).collect(
                DeleteRecipeCollector(this@RecipeViewModel, deleteRecipeFlow, onFinishDelete)
            )
        }
    }

    fun deleteRecipeFood() {
        viewModelScope.launch {
            val deleteRecipeFoodFlow = DeleteRecipeFoodMethod(recipeRepository)
            // Nothing is deleted if foodToDelete or its id is null.
            val id = foodToDelete?.id ?: return@launch
            deleteRecipeFoodFlow(id)
                .collect(DeleteRecipeFoodCollector(this@RecipeViewModel, deleteRecipeFoodFlow))
        }
    }

    /**
     * Saves only when name, notes or image id differ from the loaded recipe, keeping its servings.
     * For example, an unchanged name and notes with imageId 5 against customImageId null still
     * saves. With no recipe loaded, the callback runs at once.
     */
    fun checkSave(name: String, notes: String, imageId: Long?, onFinishCheck: () -> Unit) {
        currentRecipe.value?.run {
            if (
                this.name != name || this.notes != notes || imageId != customImageId
            ) {
                saveRecipe(name, notes, servings, onFinishCheck)
            } else {
                onFinishCheck()
            }
        } ?: onFinishCheck()
    }

    fun addAsset(imageUri: Uri) {
        viewModelScope.launch {
            // The event is tracked before the upload starts, whatever its outcome.
            trackEvent(TrackingEvent.RecipePhotoUploaded)
            val addAssetFlow = AssetUploadMethod(assetRepository)
            addAssetFlow(imageUri, Assetable.Recipe)
                .collect(AssetCollector<Unit>(this@RecipeViewModel, addAssetFlow))
        }
    }

    fun removeImage() {
        // Clears only the local value; no repository call is made.
        _recipeImageAsset.value = null
    }
}
