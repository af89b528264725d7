/*
 * Forwards an error report to ErrorLogService. The call runs on the IO dispatcher, whatever
 * context the caller uses.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.local.SdkError
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ErrorLogRemoteDataSource @Inject constructor(private val service: ErrorLogService) {

    suspend fun postError(error: SdkError?) = withContext(Dispatchers.IO) {
        service.postError(error)
    }
}
