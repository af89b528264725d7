/*
 * Posts an error report on the injected dispatcher, so the service call runs on that dispatcher
 * while the caller suspends.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.local.SdkError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ErrorLogRemoteDataSource @Inject constructor(
    private val service: ErrorLogService,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * A null error is passed to the service unchanged.
     */
    suspend fun postError(error: SdkError?) {
        withContext(dispatcher) {
            service.postError(error)
        }
    }
}
