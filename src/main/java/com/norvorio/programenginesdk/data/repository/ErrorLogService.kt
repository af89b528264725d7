/*
 * Declares how an SDK error, possibly null, is sent for logging.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.local.SdkError

interface ErrorLogService {
    suspend fun postError(error: SdkError?)
}
