/*
 * Declares the three remote search calls: term search by tab and meal, a Food by UPC, and
 * blacklisting a result.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.BlacklistRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.Food
import com.norvorio.nutritiontrackersdk.data.model.remote.SearchResponse

interface SearchService {

    suspend fun search(tab: String, mealIdent: String, term: String): Response<SearchResponse>

    suspend fun searchFood(upcNumber: Long): Response<Food>

    suspend fun addToBlacklist(data: BlacklistRequest): Response<Unit>
}
