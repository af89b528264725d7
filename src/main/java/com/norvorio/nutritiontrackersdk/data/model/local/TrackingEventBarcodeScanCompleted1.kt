/*
 * Supplies a new serializer for the BarcodeScanCompleted singleton on every invoke, with serial
 * name "Barcode Scan Completed" and the event_name discriminator annotation, the same entry
 * TrackingEventCompanion1 builds for this subtype.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class)

package com.norvorio.nutritiontrackersdk.data.model.local

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

internal object TrackingEventBarcodeScanCompleted1 : Function0<KSerializer<Any>> {
  /**
   * The file-level suppressions allow both the internal ObjectSerializer and the unchecked cast to
   * KSerializer<Any>.
   */
  override fun invoke(): KSerializer<Any> = ObjectSerializer("Barcode Scan Completed", TrackingEvent.BarcodeScanCompleted, arrayOf(JsonClassDiscriminator("event_name"))) as KSerializer<Any>
}
