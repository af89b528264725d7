/*
 * Contract for the two suspending config fetches, PE and WP, each returning its payload wrapped in
 * a Response.
 */
package com.norvorio.programenginesdk.data.repository

import com.norvorio.programenginesdk.data.model.remote.PeConfigsResponse
import com.norvorio.programenginesdk.data.model.remote.WpConfigsResponse

internal interface ConfigsService {

    suspend fun getPeConfigs(): Response<PeConfigsResponse>

    suspend fun getWpConfigs(): Response<WpConfigsResponse>
}
