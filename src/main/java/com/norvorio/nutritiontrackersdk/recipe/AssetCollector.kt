/*
 * Collects asset-upload responses and, on success, stores the uploaded asset in the model's recipe
 * image state.
 */
package com.norvorio.nutritiontrackersdk.recipe

import com.norvorio.nutritiontrackersdk.data.model.local.ImageAsset
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.FlowCollector

internal class AssetCollector<T>(private val model: RecipeViewModel, private val method: AssetUploadMethod) : FlowCollector<Response<ImageAsset>> {
        override suspend fun emit(value: Response<ImageAsset>) {
            // The success payload's first component is the uploaded asset, which replaces the
            // current recipe image value; the method name tags the response.
            model.processResponse(value, method.name) { (asset) ->
                model._recipeImageAsset.value = asset
            }
        }

    }
