/*
 * Declares an image upload, tagged with a brand and an Assetable, that returns the server's
 * wrapped asset response.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import android.net.Uri

import com.norvorio.nutritiontrackersdk.data.model.remote.AssetResponse

interface AssetService {
    suspend fun uploadImage(imageUri: Uri, brand: String, assetable: Assetable): Response<AssetResponse>
}
