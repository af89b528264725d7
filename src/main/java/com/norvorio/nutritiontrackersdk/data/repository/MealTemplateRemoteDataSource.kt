/*
 * Runs each meal-template operation of MealTemplateService on the injected dispatcher and turns
 * any thrown Exception into a Response.Failure, so callers get a Response back instead of an
 * exception. Each method passes its arguments unchanged to the matching service method and returns
 * that method's Response as is. No state is kept between calls, so they may be made in any order.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealTemplateFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealTemplateRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.MealTemplate
import com.norvorio.nutritiontrackersdk.data.model.remote.MealTemplateFood
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Both dependencies are injected, and the dispatcher, not the caller's context, decides where the
 * service calls run.
 */
class MealTemplateRemoteDataSource @Inject constructor(
    private val service: MealTemplateService,
    private val dispatcher: CoroutineDispatcher
) {
    suspend fun addMealTemplate(data: AddMealTemplateRequest): Response<MealTemplate> =
        withContext(dispatcher) {
            try {
                service.addMealTemplate(data)
            } catch (e: Exception) {
                // The caught exception itself is wrapped, so callers can still read the cause;
                // every method below repeats this try/catch shape.
                Response.Failure(e)
            }
        }

    /**
     * The id travels separately from the body, which reuses the add-request type to carry the new
     * values.
     */
    suspend fun updateMealTemplate(id: Long, data: AddMealTemplateRequest): Response<MealTemplate> =
        withContext(dispatcher) {
            try {
                service.updateMealTemplate(id, data)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun addMealTemplateFood(data: AddMealTemplateFoodRequest): Response<List<MealTemplateFood>> =
        withContext(dispatcher) {
            try {
                service.addMealTemplateFood(data)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun getMealTemplate(id: Long): Response<MealTemplate> =
        withContext(dispatcher) {
            try {
                service.getMealTemplate(id)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun deleteMealTemplate(id: Long): Response<MealTemplate> =
        withContext(dispatcher) {
            try {
                service.deleteMealTemplate(id)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun deleteMealTemplateFood(id: Long): Response<MealTemplateFood> =
        withContext(dispatcher) {
            try {
                service.deleteMealTemplateFood(id)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }
}
