/*
 * Runs the service call on the IO dispatcher. Any Exception thrown there is turned into
 * Response.Failure, so callers handle a Response value rather than a thrown error.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.remote.SmartBuilderConfigRemote
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SmartBuilderRemoteDataSource @Inject constructor(
    private val service: SmartBuilderService
) {
    suspend fun getSmartBuilder(): Response<SmartBuilderConfigRemote> {
        return withContext(Dispatchers.IO) {
            try {
                service.getSmartBuilder()
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }
    }
}
