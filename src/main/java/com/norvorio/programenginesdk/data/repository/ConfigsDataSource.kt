/*
 * Runs the PE and WP config fetches of ConfigsService on the IO dispatcher. Any exception thrown
 * by the service becomes Response.Failure, so callers always get a Response value back. A Response
 * the service returns itself is passed through unchanged.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.remote.PeConfigsResponse
import com.norvorio.programenginesdk.data.model.remote.WpConfigsResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConfigsDataSource @Inject constructor(private val service: ConfigsService) {

    suspend fun getPeConfigs(): Response<PeConfigsResponse> =
        withContext(Dispatchers.IO) {
            try {
                service.getPeConfigs()
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun getWpConfigs(): Response<WpConfigsResponse> =
        withContext(Dispatchers.IO) {
            try {
                service.getWpConfigs()
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }
}
