/*
 * Gathers the API hosts, request paths and external links the SDK uses, plus the serializers
 * module that lets JSON decoding pick a concrete Result type.
 */
package com.norvorio.nutritiontrackersdk.data.repository

import com.norvorio.nutritiontrackersdk.data.model.remote.Food
import com.norvorio.nutritiontrackersdk.data.model.remote.Meal
import com.norvorio.nutritiontrackersdk.data.model.remote.MealTemplate
import com.norvorio.nutritiontrackersdk.data.model.remote.Recipe
import com.norvorio.nutritiontrackersdk.data.model.remote.Result
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

object ApiEndpoints {
    const val PROD_HOST = "nutrition.api.example"
    const val STAGING_HOST = "stage-nutrition.api.example"
    const val ASSETS = "/nutrition/assets"
    const val CONFIG = "/nutrition/configs/app"
    const val MEAL_LOG = "/nutrition/days/me/"
    const val MEALS = "/nutrition/meals"

    const val FOOD = "/nutrition/foods/"
    const val MEAL_FOOD = "/nutrition/meal_foods/"

    const val RECIPE = "/nutrition/recipes/"
    const val MEAL_RECIPE = "/nutrition/meal_recipes/"
    const val RECIPE_FOOD = "/nutrition/recipe_foods/"
    const val RECIPE_SHARE_LINK = "/nutrition/recipes/generate_link/"

    const val MEAL_TEMPLATE = "/nutrition/meal_templates/"
    const val MEAL_TEMPLATE_FOOD = "/nutrition/meal_template_foods/"

    const val BASKET = "/nutrition/meals/me/"
    const val SCANNER = "/nutrition/search/upc/"
    const val SEARCH = "/nutrition/search"
    const val BLACK_LIST = "/nutrition/blacklist"
    const val ERROR_LOG = "/nutrition/logs"
    /**
     * This is an absolute URL, unlike the paths above, which are joined to the environment host
     * that ApiClient sets.
     */
    const val ALCOHOL_LEARN_MORE = "https://academy.example/home/alcohol"
    /**
     * The {id} placeholder must be replaced with an id to form a share link.
     */
    const val SHARE_RECIPE_URI_PATTERN = "nutrition-tracker://share-recipe/{id}"

    /**
     * Only these four subclasses can be decoded as Result, and a class_name naming any other type
     * fails deserialization, so a new Result subtype must be registered here.
     */
    val module = SerializersModule {
        polymorphic(Result::class) {
            subclass(Meal::class, Meal.serializer())
            subclass(Food::class, Food.serializer())
            subclass(Recipe::class, Recipe.serializer())
            subclass(MealTemplate::class, MealTemplate.serializer())
        }
    }
}
