/*
 * Turns one image upload through the remote data source into a cold flow of states: Loading(true),
 * then the mapped ImageAsset or the error, then Loading(false). A collector that stops early never
 * sees Loading(false).
 */
package com.norvorio.nutritiontrackersdk.data.repository

import android.net.Uri

import com.norvorio.nutritiontrackersdk.data.mapper.Mapper
import com.norvorio.nutritiontrackersdk.data.model.local.ImageAsset
import com.norvorio.nutritiontrackersdk.data.model.remote.AssetResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AssetRepository @Inject constructor(
    private val ds: AssetRemoteDataSource,
    private val mapper: Mapper<AssetResponse, ImageAsset>,
) {
    suspend fun uploadImage(imageUri: Uri, assetable: Assetable): Flow<Response<ImageAsset>> = flow {
        emit(Response.Loading(true))

        // A Loading result from the data source emits nothing, so the flow goes straight from
        // Loading(true) to Loading(false).
        when (val networkResponse = ds.uploadImage(imageUri, assetable)) {
            is Response.Success -> {
                emit(Response.Success(mapper.map(networkResponse.data)))
            }

            is Response.Failure -> {
                emit(Response.Failure(networkResponse.e))
            }

            is Response.Loading -> {}
        }

        emit(Response.Loading(false))
    }
}
