/*
 * Wraps any repository object as a callable reference to FoodRepository.deleteCustomFood, so it
 * can stand where a function reference is expected and expose that method name.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.repository.FoodRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 counts the Long id plus the suspend Continuation; the J in the descriptor is the JVM
 * long.
 */
@Suppress("UNCHECKED_CAST")
internal class DeleteCustomFoodFunction(
    repository: Any,
) : FunctionReferenceImpl(
    2,
    repository,
    FoodRepository::class.java,
    "deleteCustomFood",
    "deleteCustomFood(JLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
){

    /**
     * The receiver is cast to FoodRepository on every call, so a receiver of another type throws
     * ClassCastException here.
     */
    suspend operator fun invoke(p1: Long): Flow<Response<Unit>> =
        (receiver as FoodRepository).deleteCustomFood(p1)
}
