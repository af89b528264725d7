/*
 * Uploads an image through AssetService on the injected dispatcher, tagged with the SU brand value
 * and the given Assetable. Any thrown Exception is wrapped in Response.Failure, so callers get a
 * result instead of an exception.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import android.net.Uri
import com.norvorio.nutritiontrackersdk.config.Brand
import com.norvorio.nutritiontrackersdk.data.model.remote.AssetResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AssetRemoteDataSource @Inject constructor(
    private val service: AssetService,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun uploadImage(imageUri: Uri, assetable: Assetable): Response<AssetResponse> =
        withContext(dispatcher) {
            try {
                service.uploadImage(imageUri, Brand.SU.value, assetable)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

}
