/*
 * Wraps any repository object as a callable reference to BasketRepository.getBasketItems, which
 * takes two Strings and returns a flow of Response<FinderResult.Meal>.
 */
package com.norvorio.nutritiontrackersdk.foodfinder

import com.norvorio.nutritiontrackersdk.data.model.local.FinderResult
import com.norvorio.nutritiontrackersdk.data.repository.BasketRepository
import com.norvorio.nutritiontrackersdk.data.repository.Response
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 is the two String parameters plus the suspend Continuation, matching the two
 * Ljava/lang/String; entries in the descriptor.
 */
@Suppress("UNCHECKED_CAST")
internal class LoadBasketItemsFunction(
    repository: Any,
) : FunctionReferenceImpl(
    3,
    repository,
    BasketRepository::class.java,
    "getBasketItems",
    "getBasketItems(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0,
){

    /**
     * p1 and p2 pass through unchanged and in order; the cast to BasketRepository happens on every
     * call.
     */
    suspend operator fun invoke(p1: String, p2: String): Flow<Response<FinderResult.Meal>> =
        (receiver as BasketRepository).getBasketItems(p1, p2)
}
