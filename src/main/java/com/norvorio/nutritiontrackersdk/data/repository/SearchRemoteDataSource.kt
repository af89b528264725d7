/*
 * Runs each SearchService call on the injected dispatcher and turns any thrown Exception into
 * Response.Failure. The service's own Response, whether Success, Failure or Loading, passes
 * through unchanged. Callers such as SearchRepository therefore branch on one result type.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.BlacklistRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.Food
import com.norvorio.nutritiontrackersdk.data.model.remote.SearchResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SearchRemoteDataSource @Inject constructor(
    private val service: SearchService,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun search(tab: String, mealIdent: String, term: String): Response<SearchResponse> {
        // The try sits inside withContext, so an exception raised while running on the dispatcher
        // is caught as well.
        return withContext(dispatcher) {
            try {
                service.search(tab, mealIdent, term)
            } catch (error: Exception) {
                Response.Failure(error)
            }
        }
    }

    /**
     * This is a barcode lookup of a single Food, with the same wrapping as search.
     */
    suspend fun searchFood(upcNumber: Long): Response<Food> {
        return withContext(dispatcher) {
            try {
                service.searchFood(upcNumber)
            } catch (error: Exception) {
                Response.Failure(error)
            }
        }
    }

    /**
     * Success here carries Unit; a thrown error comes back as Failure like the others.
     */
    suspend fun addToBlacklist(data: BlacklistRequest): Response<Unit> {
        return withContext(dispatcher) {
            try {
                service.addToBlacklist(data)
            } catch (error: Exception) {
                Response.Failure(error)
            }
        }
    }
}
