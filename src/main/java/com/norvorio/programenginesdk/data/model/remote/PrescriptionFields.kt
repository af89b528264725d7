/*
 * Decodes the per-field option sets of a remote prescription from JSON.
 */
package com.norvorio.programenginesdk.data.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property is nullable or defaulted, so every key, including bike_position, must be present
 * when decoding.
 */
@Serializable
data class PrescriptionFields(
    val seconds: NumericOptions,
    val distance: Distance,
    val speed: FieldUnitOptions,
    val reps: NumericOptions,
    val resistance: FieldUnitOptions,
    val incline: NumericOptions,
    @SerialName("bike_position")
    val bikePosition: BikePosition
)
