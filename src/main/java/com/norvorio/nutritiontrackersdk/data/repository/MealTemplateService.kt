/*
 * Declares the suspend calls that MealTemplateRemoteDataSource delegates to, one for each
 * operation; implementations return a Response directly, and anything they throw is caught there
 * and wrapped as a failure.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealTemplateFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealTemplateRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.MealTemplate
import com.norvorio.nutritiontrackersdk.data.model.remote.MealTemplateFood

interface MealTemplateService {
    suspend fun addMealTemplate(data: AddMealTemplateRequest): Response<MealTemplate>
    suspend fun updateMealTemplate(id: Long, data: AddMealTemplateRequest): Response<MealTemplate>
    /**
     * Adding a food yields a whole list of MealTemplateFood, unlike deleteMealTemplateFood, which
     * returns a single one.
     */
    suspend fun addMealTemplateFood(data: AddMealTemplateFoodRequest): Response<List<MealTemplateFood>>
    suspend fun getMealTemplate(id: Long): Response<MealTemplate>
    suspend fun deleteMealTemplate(id: Long): Response<MealTemplate>
    suspend fun deleteMealTemplateFood(id: Long): Response<MealTemplateFood>
}
