/*
 * Declares suspending remote calls that fetch one food by id and create, update or delete custom
 * foods.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.AddCustomFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.Food

interface FoodService {
    suspend fun getFood(id: Long): Response<Food>

    suspend fun addCustomFood(data: AddCustomFoodRequest): Response<Food>

    suspend fun updateCustomFood(id: Long, data: AddCustomFoodRequest): Response<Food>

    /**
     * Delete also answers with a Response wrapping Food.
     */
    suspend fun deleteCustomFood(id: Long): Response<Food>
}
