/*
 * Fetches the configuration through ConfigService on the injected dispatcher, returning the
 * service's Response as it is, or a Response.Failure that wraps any Exception the call throws.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.ConfigResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ConfigRemoteDataSource @Inject constructor(
    private val service: ConfigService,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend fun getConfig(): Response<ConfigResponse> =
        withContext(dispatcher) {
            try {
                service.getConfig()
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }
}
