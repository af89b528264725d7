/*
 * Wraps a single remote fetch in a flow. The flow emits Loading(true), then either a mapped
 * Success or a Failure, then Loading(false). The mapper converts the remote config into the local
 * model only on success.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.mapper.Mapper
import com.norvorio.programenginesdk.data.model.local.SmartBuilderConfig
import com.norvorio.programenginesdk.data.model.remote.SmartBuilderConfigRemote
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SmartBuilderRepository @Inject constructor(
    private val ds: SmartBuilderRemoteDataSource,
    private val mapper: Mapper<SmartBuilderConfigRemote, SmartBuilderConfig>
) {
    suspend fun getSmartBuilder(): Flow<Response<SmartBuilderConfig>> = flow {
        // Observers see Loading(true) before the network call starts, because the flow suspends on
        // ds.getSmartBuilder.
        emit(Response.Loading(true))
        val response = ds.getSmartBuilder()
        when (response) {
            is Response.Failure -> {
                emit(Response.Failure(response.e))
            }

            is Response.Loading -> {}

            is Response.Success -> {
                // The mapper turns the remote data into the local SmartBuilderConfig before it is
                // emitted.
                val data = mapper.map(response.data)
                emit(Response.Success(data))
            }
        }
        // Sent after both Success and Failure, so observers can clear their loading state either
        // way.
        emit(Response.Loading(false))
    }
}
