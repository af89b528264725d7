/*
 * Wraps three mutable references to the food finder, recipe and meal template view models in a
 * no-argument function, so each call reaches whichever view models are set at that moment.
 */
package com.norvorio.nutritiontrackersdk.customfood

import com.norvorio.nutritiontrackersdk.foodfinder.FoodFinderViewModel
import com.norvorio.nutritiontrackersdk.mealtemplate.MealTemplateViewModel
import com.norvorio.nutritiontrackersdk.recipe.RecipeViewModel
import kotlin.jvm.internal.Ref

/**
 * Forces a new search on each of the view models that is currently set.
 */
internal class ForceSearchAction(
    private val foodFinderViewModel: Ref.ObjectRef<FoodFinderViewModel>,
    private val recipeViewModel: Ref.ObjectRef<RecipeViewModel>,
    private val mealTemplateViewModel: Ref.ObjectRef<MealTemplateViewModel>,
) : () -> Unit {
    /**
     * Each reference is read when invoked and skipped if null, in the order food finder, recipe,
     * meal template.
     */
    override fun invoke() {
        foodFinderViewModel.element?.forceSearch()
        recipeViewModel.element?.forceSearch()
        mealTemplateViewModel.element?.forceSearch()
    }
}
