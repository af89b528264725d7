/*
 * Contract for fetching the app config, with the outcome reported as a Response value.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.ConfigResponse

interface ConfigService {
    suspend fun getConfig(): Response<ConfigResponse>
}
