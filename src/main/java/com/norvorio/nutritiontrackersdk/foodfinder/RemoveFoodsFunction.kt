/*
 * Wraps any repository object as a callable reference to BasketRepository.deleteMealFood, the same
 * repository method that RemoveFoodFunction binds.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 counts the Long id plus the suspend Continuation; the J in the descriptor is the JVM
 * long.
 */
@Suppress("UNCHECKED_CAST")
internal class RemoveFoodsFunction(
    repository: Any,
) : FunctionReferenceImpl(
    2,
    repository,
    BasketRepository::class.java,
    "deleteMealFood",
    "deleteMealFood(JLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
){

    /**
     * Deletes one id per call; the receiver is cast to BasketRepository each time, so a receiver
     * of another type throws ClassCastException.
     */
    suspend operator fun invoke(p1: Long): Flow<Response<Unit>> =
        (receiver as BasketRepository).deleteMealFood(p1)
}
