/*
 * Holds one set's display and measurement values; every field except id, setLabel and setPosition
 * is optional and defaults to null.
 */
package com.norvorio.programenginesdk.data.model.local

data class SetData(
    val id: String,
    val setLabel: String?,
    val setPosition: String?,
    val subtitle: String? = null,
    val setSide: SetSide? = null,
    val restPerformed: Int? = null,
    val restTarget: Int? = null,
    val durationSeconds: Int? = null,
    val reps: Int? = null,
    val distanceNumber: Float? = null,
    val distanceLabel: String? = null,
    val distanceUnit: String? = null,
    val resistNumber: Float? = null,
    val resistLabel: String? = null,
    val resistUnits: String? = null,
    val resistString: String? = null,
    val speedNumber: Float? = null,
    val speedString: String? = null,
    val speedUnits: String? = null,
    val bikePositionKey: String? = null,
    val completedInt: Long? = null,
    val incline: Float? = null,
)
