/*
 * Builds the polymorphic serializer for the sealed TrackingEvent type, keyed by the "event_name"
 * class discriminator. Twenty subclasses are listed with one serializer each. Sixteen use their
 * generated serializer(). The four object subtypes each get an ObjectSerializer with the same
 * serial name and discriminator annotation that the other factories in this package produce. In
 * JSON the subtype's serial name is written under event_name, so BarcodeScanCompleted encodes as
 * {"event_name":"Barcode Scan Completed"}.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class)

package com.norvorio.nutritiontrackersdk.data.model.local

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object TrackingEventCompanion1 : Function0<KSerializer<Any>> {
  /**
   * The class array and the serializer array are paired by index, so a subtype added, removed or
   * reordered in one must change the same way in the other. SealedClassSerializer rejects arrays
   * of unequal length and two subclasses that share a serial name. Decoding an event_name value
   * that matches none of the listed serial names fails.
   */
  override fun invoke(): KSerializer<Any> = SealedClassSerializer("com.norvorio.nutritiontrackersdk.data.model.local.TrackingEvent", TrackingEvent::class, arrayOf(TrackingEvent.AddMealStarted::class, TrackingEvent.AlcoholSliderAdjusted::class, TrackingEvent.BarcodeScanCompleted::class, TrackingEvent.CustomFoodCreated::class, TrackingEvent.CustomFoodPhotoUploaded::class, TrackingEvent.FoodAdded::class, TrackingEvent.FoodFinderTabPressed::class, TrackingEvent.FoodRemoved::class, TrackingEvent.FoodSearch::class, TrackingEvent.MealAdded::class, TrackingEvent.MealCartOpened::class, TrackingEvent.MealLogOpened::class, TrackingEvent.MealUpdated::class, TrackingEvent.RecipeCreated::class, TrackingEvent.RecipePhotoUploaded::class, TrackingEvent.RecipeUpdated::class, TrackingEvent.SharedRecipeAccepted::class, TrackingEvent.ViewedFoodDetails::class, TrackingEvent.WaterAdded::class, TrackingEvent.WaterRemoved::class), arrayOf(TrackingEvent.AddMealStarted.serializer(), TrackingEvent.AlcoholSliderAdjusted.serializer(), ObjectSerializer("Barcode Scan Completed", TrackingEvent.BarcodeScanCompleted, arrayOf(JsonClassDiscriminator("event_name"))), TrackingEvent.CustomFoodCreated.serializer(), ObjectSerializer("Custom Food Photo Uploaded", TrackingEvent.CustomFoodPhotoUploaded, arrayOf(JsonClassDiscriminator("event_name"))), TrackingEvent.FoodAdded.serializer(), TrackingEvent.FoodFinderTabPressed.serializer(), TrackingEvent.FoodRemoved.serializer(), TrackingEvent.FoodSearch.serializer(), TrackingEvent.MealAdded.serializer(), TrackingEvent.MealCartOpened.serializer(), ObjectSerializer("Meal Log Opened", TrackingEvent.MealLogOpened, arrayOf(JsonClassDiscriminator("event_name"))), TrackingEvent.MealUpdated.serializer(), TrackingEvent.RecipeCreated.serializer(), ObjectSerializer("Recipe Photo Uploaded", TrackingEvent.RecipePhotoUploaded, arrayOf(JsonClassDiscriminator("event_name"))), TrackingEvent.RecipeUpdated.serializer(), TrackingEvent.SharedRecipeAccepted.serializer(), TrackingEvent.ViewedFoodDetails.serializer(), TrackingEvent.WaterAdded.serializer(), TrackingEvent.WaterRemoved.serializer()), arrayOf(JsonClassDiscriminator("event_name"))) as KSerializer<Any>
}
