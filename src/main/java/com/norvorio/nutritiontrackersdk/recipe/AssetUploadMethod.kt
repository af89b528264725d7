/*
 * Wraps the repository's image upload so callers can run it like a function and also report its
 * name. AssetCollector passes that name to processResponse with each emitted response.
 */
package com.norvorio.nutritiontrackersdk.recipe

import android.net.Uri
import com.norvorio.nutritiontrackersdk.data.model.local.ImageAsset
import com.norvorio.nutritiontrackersdk.data.repository.AssetRepository
import com.norvorio.nutritiontrackersdk.data.repository.Assetable
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow

class AssetUploadMethod(private val repository: AssetRepository) {
    // Name of the wrapped repository function, reported along with its response
    val name: String = repository::uploadImage.name

    /**
     * Passes the URI and target through unchanged and returns the repository's response flow
     * without collecting it.
     */
    suspend operator fun invoke(uri: Uri, assetable: Assetable): Flow<Response<ImageAsset>> =
        repository.uploadImage(
            uri,
            assetable
        )
}
