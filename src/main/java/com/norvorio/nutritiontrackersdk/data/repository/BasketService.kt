/*
 * Declares the suspend calls that BasketRemoteDataSource forwards to: reading, adding, saving and
 * deleting a meal identified by a date string and a meal string, plus adding meal foods and
 * deleting one by id. Each returns a Response wrapper rather than a bare model, so an
 * implementation can report failure as a value, while any exceptions it throws are caught by the
 * data source.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.Meal
import com.norvorio.nutritiontrackersdk.data.model.remote.MealFood
import com.norvorio.nutritiontrackersdk.data.model.remote.SaveMealRequest

interface BasketService {

    suspend fun getBasketItems(
        date: String,
        meal: String,
    ): Response<Meal>

    suspend fun addMealFood(
        data: AddMealFoodRequest,
    ): Response<List<MealFood>>

    suspend fun addMeal(
        date: String,
        meal: String,
        data: AddMealRequest,
    ): Response<Meal>

    suspend fun saveMeal(
        date: String,
        meal: String,
        data: SaveMealRequest,
    ): Response<Meal>

    suspend fun getMeal(
        date: String,
        meal: String,
    ): Response<Meal>

    suspend fun deleteMeal(
        date: String,
        meal: String,
    ): Response<Meal>

    suspend fun deleteMealFood(
        id: Long,
    ): Response<MealFood>

}
