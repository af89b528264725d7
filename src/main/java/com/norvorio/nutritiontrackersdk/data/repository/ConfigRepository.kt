/*
 * Wraps one remote config fetch in a flow that emits Loading(true), then the outcome, then
 * Loading(false), passing successful data through the mapper.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.mapper.Mapper
import com.norvorio.nutritiontrackersdk.data.model.remote.ConfigResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfigRepository @Inject constructor(
    private val ds: ConfigRemoteDataSource,
    private val mapper: Mapper<ConfigResponse, ConfigResponse>
) {
    suspend fun getConfig(): Flow<Response<ConfigResponse>> = flow {
        emit(Response.Loading(true))

        // A Loading result from the source emits nothing, so collectors see only the two loading
        // markers.
        when (val response = ds.getConfig()) {
            is Response.Failure -> {
                emit(Response.Failure(response.e))
            }

            is Response.Loading -> Unit
            is Response.Success -> {
                emit(Response.Success(mapper.map(response.data)))
            }
        }

        // Emitted after failure and success alike, so a collector can always clear its loading
        // state.
        emit(Response.Loading(false))
    }
}
