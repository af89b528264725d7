/*
 * Models the JSON payload for one daily meal log, decoded with kotlinx.serialization. The outer
 * class maps snake_case keys to the day's nutrient totals and goals, and nests per-meal data for
 * that day and, optionally, the previous day. Almost every property is nullable, so a JSON null
 * decodes to null rather than failing.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, yesterdayMeals is the only property with a default, so only its key
 * may be absent; the other keys must appear, though their values may be null.
 */
@Serializable
data class MealLogResponse(
    @SerialName("brand_alt_id") val brandAltId: String?,
    @SerialName("brand_ident") val brandIdent: String?,
    @SerialName("brand_user_id") val brandUserId: String?,
    @SerialName("calories") val calories: Float?,
    @SerialName("calories_goal") val caloriesGoal: Float?,
    @SerialName("carbs") val carbs: Float?,
    @SerialName("carbs_goal") val carbsGoal: Float?,
    @SerialName("cholesterol") val cholesterol: Float?,
    @SerialName("class_name") val className: String?,
    @SerialName("date") val date: String?,
    @SerialName("fat") val fat: Float?,
    @SerialName("fat_goal") val fatGoal: Float?,
    @SerialName("fat_saturated") val fatSaturated: Float?,
    @SerialName("fiber") val fiber: Float?,
    @SerialName("fiber_goal") val fiberGoal: Float?,
    @SerialName("id") val id: Long?,
    @SerialName("meals") val meals: MealLogResponseMeals?,
    @SerialName("member_id") val memberId: Long?,
    @SerialName("protein") val protein: Float?,
    @SerialName("protein_goal") val proteinGoal: Float?,
    @SerialName("sodium") val sodium: Float?,
    @SerialName("sugar") val sugar: Float?,
    @SerialName("water") val water: Float?,
    @SerialName("water_goal") val waterGoal: Float?,
    @SerialName("yesterday_meals") val yesterdayMeals: MealLogResponseYesterdayMeals? = null
) {

    /**
     * Property names match the JSON keys directly, and any meal slot may be null.
     */
    @Serializable
    data class MealLogResponseMeals(
        val breakfast: Meal?,
        val dinner: Meal?,
        val lunch: Meal?,
        val snacks: Meal?
    )

    /**
     * Uses the same four keys as the day's meals, but each slot holds the smaller YesterdayMeal.
     */
    @Serializable
    data class MealLogResponseYesterdayMeals(
        val breakfast: YesterdayMeal?,
        val dinner: YesterdayMeal?,
        val lunch: YesterdayMeal?,
        val snacks: YesterdayMeal?
    )

    /**
     * These fields are non-nullable and have no defaults, so a missing or null value here makes
     * decoding of the whole response fail.
     */
    @Serializable
    data class YesterdayMeal(
        @SerialName("meal_ident") val mealIdent: String,
        @SerialName("calories_label") val caloriesLabel: String,
        @SerialName("meal_id") val mealId: Long
    )
}
