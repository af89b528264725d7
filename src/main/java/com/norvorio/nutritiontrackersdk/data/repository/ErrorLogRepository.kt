/*
 * Forwards error reports, including null, straight to the remote data source.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.local.SdkError
import javax.inject.Inject

class ErrorLogRepository @Inject constructor(
    private val ds: ErrorLogRemoteDataSource
) {
    suspend fun postError(error: SdkError?) {
        ds.postError(error)
    }
}
