/*
 * Wraps SearchRepository.addToBlacklist as a suspend function value that takes a BlacklistRequest
 * and returns a Flow of Unit responses.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.remote.BlacklistRequest
import com.norvorio.nutritiontrackersdk.data.repository.Response
import com.norvorio.nutritiontrackersdk.data.repository.SearchRepository
import kotlinx.coroutines.flow.Flow

internal class BlacklistMethod(
    private val repository: SearchRepository
) : suspend (BlacklistRequest) -> Flow<Response<Unit>> {

    /**
     * Returns the repository's flow unchanged. Its Response<Unit> element type is the one that
     * BlacklistCollector accepts.
     */
    override suspend fun invoke(request: BlacklistRequest): Flow<Response<Unit>> {
        return repository.addToBlacklist(request)
    }

}
