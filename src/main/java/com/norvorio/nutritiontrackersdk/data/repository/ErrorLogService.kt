/*
 * Contract for sending an error report, which may be null.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.local.SdkError

interface ErrorLogService {
    suspend fun postError(error: SdkError?)
}
