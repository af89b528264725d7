/*
 * Wraps each BasketService call for basket meals and meal foods in a suspend function that runs on
 * the injected dispatcher and turns any thrown Exception into Response.Failure, so callers receive
 * a Response value instead of an exception. The service's own Response, success or failure, passes
 * through untouched. The class holds no state besides its two dependencies, so its methods need no
 * particular call order, and each forwards its arguments unchanged to the service method of the
 * same name.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealFoodRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.AddMealRequest
import com.norvorio.nutritiontrackersdk.data.model.remote.Meal
import com.norvorio.nutritiontrackersdk.data.model.remote.MealFood
import com.norvorio.nutritiontrackersdk.data.model.remote.SaveMealRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class BasketRemoteDataSource @Inject constructor(
    private val service: BasketService,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend fun getBasketItems(date: String, meal: String): Response<Meal> =
        withContext(dispatcher) {
            // Only an exception thrown by the service becomes a Failure here; a Failure the
            // service returns itself is passed on as it is.
            try {
                service.getBasketItems(date, meal)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun addMealFood(data: AddMealFoodRequest): Response<List<MealFood>> =
        withContext(dispatcher) {
            try {
                service.addMealFood(data)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun addMeal(date: String, meal: String, data: AddMealRequest): Response<Meal> =
        withContext(dispatcher) {
            try {
                service.addMeal(date, meal, data)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun saveMeal(date: String, meal: String, data: SaveMealRequest): Response<Meal> =
        withContext(dispatcher) {
            try {
                service.saveMeal(date, meal, data)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun getMeal(date: String, meal: String): Response<Meal> =
        withContext(dispatcher) {
            try {
                service.getMeal(date, meal)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    suspend fun deleteMeal(date: String, meal: String): Response<Meal> =
        withContext(dispatcher) {
            try {
                service.deleteMeal(date, meal)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

    /**
     * Unlike deleteMeal, this addresses a single entry by its Long id rather than by a date and
     * meal pair.
     */
    suspend fun deleteMealFood(id: Long): Response<MealFood> =
        withContext(dispatcher) {
            try {
                service.deleteMealFood(id)
            } catch (e: Exception) {
                Response.Failure(e)
            }
        }

}
