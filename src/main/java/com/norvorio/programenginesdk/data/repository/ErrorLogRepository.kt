/*
 * Passes error reports straight to the remote data source. A null error is forwarded unchanged.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.local.SdkError
import javax.inject.Inject

class ErrorLogRepository @Inject constructor(private val ds: ErrorLogRemoteDataSource) {

    suspend fun postError(error: SdkError?){
        return ds.postError(error)
    }
}
