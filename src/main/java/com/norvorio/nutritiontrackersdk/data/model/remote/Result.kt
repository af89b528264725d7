/*
 * Abstract serializable base declaring nullable Float nutrient amounts, which concrete subclasses
 * supply; kotlinx serialization picks the actual subtype at runtime.
 */
package com.norvorio.nutritiontrackersdk.data.model.remote

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Polymorphic decoding needs each subclass registered in the serializers module, or
 * deserialization fails.
 */
@Polymorphic
@Serializable
abstract class Result {
    /**
     * Every amount is nullable, so an absent nutrient can be told apart from zero.
     */
    abstract val calories: Float?
    abstract val carbs: Float?
    abstract val protein: Float?
    abstract val fat: Float?
    abstract val fiber: Float?
    abstract val iron: Float?
    abstract val sugar: Float?
    abstract val fatSaturated: Float?
    abstract val cholesterol: Float?
    abstract val phosphorus: Float?
    abstract val sodium: Float?
    abstract val potassium: Float?
    abstract val vitaminA: Float?
    abstract val vitaminC: Float?
    abstract val vitamins: Float?
    abstract val calcium: Float?
    abstract val netCarbs: Float?
}
