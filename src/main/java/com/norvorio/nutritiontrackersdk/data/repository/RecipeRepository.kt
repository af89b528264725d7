package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.mapper.Mapper
import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealRecipeRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.AddRecipeFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.AddRecipeRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.Recipe
import com.norvorio.nutritiontrackersdk.data.model.remote.SaveSharedRecipeRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.ShareLinkResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Wraps each data source call in a flow with the order Loading(true), then one Failure or Success,
 * then Loading(false). Collectors can rely on that order, so keep it in every method.
 */
class RecipeRepository @Inject constructor(
    private val ds: RecipeRemoteDataSource,
    private val recipeMapper: Mapper<Recipe, FinderResult.Recipe>,
    private val shareLinkMapper: Mapper<ShareLinkResponse, String>
) {
    /**
     * The flow is cold, so the data source call runs only when the flow is collected, and again on
     * every collection.
     */
    suspend fun addRecipe(data: AddRecipeRequest) = flow {
        emit(Response.Loading(true))
        // If the data source throws instead of returning Failure, the flow ends with that
        // exception and Loading(false) is never emitted.
        when (val response = ds.addRecipe(data)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> { /* No loading as we already emit loading before entering when */ }
            is Response.Success -> emit(Response.Success(recipeMapper.map(response.data)))
        }
        // This is emitted after Failure as well as Success, so it always closes the loading state.
        emit(Response.Loading(false))
    }

    suspend fun updateRecipe(id: Long, data: AddRecipeRequest) = flow {
        emit(Response.Loading(true))
        when (val response = ds.updateRecipe(id, data)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> { /* No loading as we already emit loading before entering when */ }
            is Response.Success -> emit(Response.Success(recipeMapper.map(response.data)))
        }
        emit(Response.Loading(false))
    }

    /**
     * On success this emits only Unit, so the data source's payload does not reach collectors.
     */
    suspend fun addRecipeFood(data: AddRecipeFoodRequest) = flow {
        emit(Response.Loading(true))
        when (val response = ds.addRecipeFood(data)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> { /* No loading as we already emit loading before entering when */ }
            is Response.Success -> emit(Response.Success(Unit))
        }
        emit(Response.Loading(false))
    }

    /**
     * isShared is passed straight to the data source. Both kinds of result then go through the
     * same recipe mapper.
     */
    suspend fun getRecipe(id: Long, isShared: Boolean) = flow {
        emit(Response.Loading(true))
        when (val response = ds.getRecipe(id, isShared)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> { /* No loading as we already emit loading before entering when */ }
            is Response.Success -> emit(Response.Success(recipeMapper.map(response.data)))
        }
        emit(Response.Loading(false))
    }

    suspend fun addMealRecipe(data: AddMealRecipeRequest) = flow {
        emit(Response.Loading(true))
        when (val response = ds.addMealRecipe(data)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> { /* No loading as we already emit loading before entering when */ }
            is Response.Success -> emit(Response.Success(Unit))
        }
        emit(Response.Loading(false))
    }

    suspend fun deleteMealRecipe(id: Long) = flow {
        emit(Response.Loading(true))
        when (val response = ds.deleteMealRecipe(id)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> { /* No loading as we already emit loading before entering when */ }
            is Response.Success -> emit(Response.Success(Unit))
        }
        emit(Response.Loading(false))
    }

    suspend fun deleteRecipe(id: Long) = flow {
        emit(Response.Loading(true))
        when (val response = ds.deleteRecipe(id)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> { /* No loading as we already emit loading before entering when */ }
            is Response.Success -> emit(Response.Success(Unit))
        }
        emit(Response.Loading(false))
    }

    suspend fun deleteRecipeFood(id: Long) = flow {
        emit(Response.Loading(true))
        when (val response = ds.deleteRecipeFood(id)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> { /* No loading as we already emit loading before entering when */ }
            is Response.Success -> emit(Response.Success(Unit))
        }
        emit(Response.Loading(false))
    }

    suspend fun saveSharedRecipe(data: SaveSharedRecipeRequest) = flow {
        emit(Response.Loading(true))
        when (val response = ds.saveSharedRecipe(data)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> { /* No loading as we already emit loading before entering when */ }
            is Response.Success -> emit(Response.Success(Unit))
        }
        emit(Response.Loading(false))
    }

    /**
     * The mapper turns the response into a plain String, so collectors get Success<String> rather
     * than the response object.
     */
    suspend fun generateShareLink(id: Long) = flow {
        emit(Response.Loading(true))
        when (val response = ds.generateShareLink(id)) {
            is Response.Failure -> emit(Response.Failure(response.e))
            is Response.Loading -> { /* No loading as we already emit loading before entering when */ }
            is Response.Success -> emit(Response.Success(shareLinkMapper.map(response.data)))
        }
        emit(Response.Loading(false))
    }
}
