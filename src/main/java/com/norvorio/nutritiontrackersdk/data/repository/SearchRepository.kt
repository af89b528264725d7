package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.mapper.Mapper
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.local.FoodFinderData
import com.norvorio.nutritiontrackersdk.data.model.local.SpeedRecord
import com.norvorio.nutritiontrackersdk.data.model.remote.BlacklistRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.Food
import com.norvorio.nutritiontrackersdk.data.model.remote.SearchResponse
import com.norvorio.nutritiontrackersdk.data.room.SearchDao
import com.norvorio.nutritiontrackersdk.data.room.SearchEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json

/**
 * Package-level constant; its unit is set by the code that uses it.
 */
const val DEBOUNCE_TIME = 500L

/**
 * Food finder search, barcode lookup and hiding of results. A search first shows what the Room
 * cache holds for the same meal, tab and term, then the server's answer, which replaces the cached
 * row. Collectors see Loading(true), the results (or one Failure), then Loading(false).
 */
@Singleton
class SearchRepository @Inject constructor(
    private val ds: SearchRemoteDataSource,
    private val searchDao: SearchDao,
    private val mapper: Mapper<SearchResponse, FoodFinderData>,
    private val foodMapper: Mapper<Food, FinderResult.Food>,
) {
    /**
     * Same settings as ApiClient's Json, so cached rows decode like server bodies.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        classDiscriminator = "class_name"
        serializersModule = ApiEndpoints.module
    }

    /**
     * withDebounce waits DEBOUNCE_TIME ms first, so a newer search that cancels this flow sends no
     * request. With recordSpeed the server answer carries the seconds it took and its term.
     */
    suspend fun searchFoods(
        type: String,
        mealKey: String,
        searchTerm: String,
        withDebounce: Boolean = false,
        recordSpeed: Boolean = false,
    ): Flow<Response<FoodFinderData>> = flow {
        emit(Response.Loading(true))
        if (withDebounce) delay(DEBOUNCE_TIME)
        val key = SearchEntity.generateKey(mealKey, type, searchTerm)
        val cached = runCatching { searchDao.getData(key) }.getOrNull()?.let { entity ->
            runCatching { json.decodeFromString(SearchResponse.serializer(), entity.json) }.getOrNull()
        }
        if (cached != null) emit(Response.Success(mapper.map(cached)))
        val start = System.currentTimeMillis()
        when (val response = ds.search(type, mealKey, searchTerm)) {
            is Response.Failure -> if (cached == null) emit(Response.Failure(response.e))
            is Response.Loading -> {}
            is Response.Success -> {
                val seconds = (System.currentTimeMillis() - start) / 1000f
                runCatching {
                    searchDao.insert(SearchEntity(key, json.encodeToString(SearchResponse.serializer(), response.data)))
                }
                val data = mapper.map(response.data)
                emit(Response.Success(if (recordSpeed) data.copy(speedRecord = SpeedRecord(seconds, searchTerm)) else data))
            }
        }
        emit(Response.Loading(false))
    }

    /**
     * Barcode lookup: GET /nutrition/search/upc/{upc}. A 404 comes back as Failure.
     */
    suspend fun searchFood(upcNumber: Long): Flow<Response<FinderResult.Food>> = flow {
        emit(Response.Loading(true))
        when (val response = ds.searchFood(upcNumber)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> {}
            is Response.Success -> emit(Response.Success(foodMapper.map(response.data)))
        }
        emit(Response.Loading(false))
    }

    /**
     * Hides a result from later searches. The cache is cleared so no stored search shows it again.
     */
    suspend fun blacklistResult(body: BlacklistRequest): Flow<Response<Unit>> = flow {
        emit(Response.Loading(true))
        when (val response = ds.addToBlacklist(body)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> {}
            is Response.Success -> {
                runCatching { searchDao.clearDb() }
                emit(Response.Success(Unit))
            }
        }
        emit(Response.Loading(false))
    }

    suspend fun addToBlacklist(request: BlacklistRequest): Flow<Response<Unit>> = blacklistResult(request)
}
